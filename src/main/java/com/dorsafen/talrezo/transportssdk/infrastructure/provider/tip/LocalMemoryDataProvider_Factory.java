/*
 * Makes LocalMemoryDataProvider objects with no dependencies, handing out a single shared factory
 * from create.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.provider.tip;

import dagger.internal.Factory;

public final class LocalMemoryDataProvider_Factory implements Factory<LocalMemoryDataProvider> {
  @Override
  public LocalMemoryDataProvider get() {
    return newInstance();
  }

  public static LocalMemoryDataProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalMemoryDataProvider newInstance() {
    return new LocalMemoryDataProvider();
  }

  /**
   * The holder class is initialized on first use of INSTANCE, so the one factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    static final LocalMemoryDataProvider_Factory INSTANCE = new LocalMemoryDataProvider_Factory();
  }
}
