/*
 * Supplies TipTopSdkActionsMapper objects to the dependency graph: one shared factory, reached
 * through create(), builds a fresh mapper with no arguments on every get().
 */
package com.dorsafen.talrezo.tipsdk.actions;

import dagger.internal.Factory;

public final class TipTopSdkActionsMapper_Factory implements Factory<TipTopSdkActionsMapper> {
  @Override
  public TipTopSdkActionsMapper get() {
    return newInstance();
  }

  public static TipTopSdkActionsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TipTopSdkActionsMapper newInstance() {
    return new TipTopSdkActionsMapper();
  }

  /**
   * This holder class delays building the shared factory until create() first reads it.
   */
  private static final class InstanceHolder {
    static final TipTopSdkActionsMapper_Factory INSTANCE = new TipTopSdkActionsMapper_Factory();
  }
}
