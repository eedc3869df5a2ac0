/*
 * Supplies MessProductApiResponseMapper instances to Dagger. The mapper has no dependencies, so
 * the factory holds no state and create() always returns the same instance.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import dagger.internal.Factory;

public final class MessProductApiResponseMapper_Factory implements Factory<MessProductApiResponseMapper> {
  @Override
  public MessProductApiResponseMapper get() {
    return newInstance();
  }

  public static MessProductApiResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessProductApiResponseMapper newInstance() {
    return new MessProductApiResponseMapper();
  }

  /**
   * Lazy holder for the shared factory.
   */
  private static final class InstanceHolder {
    static final MessProductApiResponseMapper_Factory INSTANCE = new MessProductApiResponseMapper_Factory();
  }
}
