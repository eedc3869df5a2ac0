/*
 * Exposes the TipTopManager from TipModule as a Factory: get() and the static provideTipManager()
 * both ask the module singleton, and create() returns one lazily built shared factory.
 */
package com.dorsafen.talrezo.tipsdk.di;

import ccm.tech.tiptopccm.TipTopManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TipModule_ProvideTipManagerFactory implements Factory<TipTopManager> {
  @Override
  public TipTopManager get() {
    return provideTipManager();
  }

  public static TipModule_ProvideTipManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TipTopManager provideTipManager() {
    // A null manager from the module throws here.
    return Preconditions.checkNotNullFromProvides(TipModule.INSTANCE.provideTipManager());
  }

  private static final class InstanceHolder {
    static final TipModule_ProvideTipManagerFactory INSTANCE = new TipModule_ProvideTipManagerFactory();
  }
}
