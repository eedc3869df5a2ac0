/*
 * Wraps a TipTopManager in an InternalTipTopManager. get() resolves the manager provider at call
 * time, and newInstance passes the manager to the wrapper's constructor, giving a new wrapper per
 * call.
 */
package com.dorsafen.talrezo.tipsdk;

import ccm.tech.tiptopccm.TipTopManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InternalTipTopManager_Factory implements Factory<InternalTipTopManager> {
  /**
   * Resolved only when get() runs, not when the factory is built.
   */
  private final Provider<TipTopManager> tipTopManagerProvider;

  public InternalTipTopManager_Factory(Provider<TipTopManager> tipTopManagerProvider) {
    this.tipTopManagerProvider = tipTopManagerProvider;
  }

  @Override
  public InternalTipTopManager get() {
    return newInstance(tipTopManagerProvider.get());
  }

  public static InternalTipTopManager_Factory create(
      Provider<TipTopManager> tipTopManagerProvider) {
    return new InternalTipTopManager_Factory(tipTopManagerProvider);
  }

  public static InternalTipTopManager newInstance(TipTopManager tipTopManager) {
    return new InternalTipTopManager(tipTopManager);
  }
}
