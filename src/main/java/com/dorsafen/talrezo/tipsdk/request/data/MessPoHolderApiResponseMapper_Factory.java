/*
 * Supplies MessPoHolderApiResponseMapper instances to Dagger. The mapper needs no dependencies, so
 * a single shared factory serves every caller.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import dagger.internal.Factory;

public final class MessPoHolderApiResponseMapper_Factory implements Factory<MessPoHolderApiResponseMapper> {
  @Override
  public MessPoHolderApiResponseMapper get() {
    return newInstance();
  }

  public static MessPoHolderApiResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessPoHolderApiResponseMapper newInstance() {
    return new MessPoHolderApiResponseMapper();
  }

  /**
   * Defers creating the shared factory until create() first runs; class loading makes that
   * creation happen once.
   */
  private static final class InstanceHolder {
    static final MessPoHolderApiResponseMapper_Factory INSTANCE = new MessPoHolderApiResponseMapper_Factory();
  }
}
