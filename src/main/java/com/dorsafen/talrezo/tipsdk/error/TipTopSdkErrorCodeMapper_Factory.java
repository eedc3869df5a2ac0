/*
 * Provides TipTopSdkErrorCodeMapper, which needs no dependencies: create() returns one lazily held
 * factory and each get() builds a new mapper.
 */
package com.dorsafen.talrezo.tipsdk.error;

import dagger.internal.Factory;

public final class TipTopSdkErrorCodeMapper_Factory implements Factory<TipTopSdkErrorCodeMapper> {
  @Override
  public TipTopSdkErrorCodeMapper get() {
    return newInstance();
  }

  public static TipTopSdkErrorCodeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TipTopSdkErrorCodeMapper newInstance() {
    return new TipTopSdkErrorCodeMapper();
  }

  /**
   * Built on first access to create().
   */
  private static final class InstanceHolder {
    static final TipTopSdkErrorCodeMapper_Factory INSTANCE = new TipTopSdkErrorCodeMapper_Factory();
  }
}
