/*
 * Supplies MessPriceApiResponseMapper instances to Dagger. The mapper takes no arguments, so
 * create() hands back one lazily built shared factory.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import dagger.internal.Factory;

public final class MessPriceApiResponseMapper_Factory implements Factory<MessPriceApiResponseMapper> {
  @Override
  public MessPriceApiResponseMapper get() {
    // Each call builds a new mapper, even though the factory is shared.
    return newInstance();
  }

  public static MessPriceApiResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessPriceApiResponseMapper newInstance() {
    return new MessPriceApiResponseMapper();
  }

  private static final class InstanceHolder {
    static final MessPriceApiResponseMapper_Factory INSTANCE = new MessPriceApiResponseMapper_Factory();
  }
}
