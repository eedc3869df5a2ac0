/*
 * Supplies LocalProvider objects, which need no dependencies. create() returns one shared factory,
 * and get() constructs a new provider each time.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider;

import dagger.internal.Factory;

public final class LocalProvider_Factory implements Factory<LocalProvider> {
  @Override
  public LocalProvider get() {
    return newInstance();
  }

  public static LocalProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalProvider newInstance() {
    return new LocalProvider();
  }

  /**
   * Created once, on first use.
   */
  private static final class InstanceHolder {
    static final LocalProvider_Factory INSTANCE = new LocalProvider_Factory();
  }
}
