/*
 * Supplies MessValueFieldApiResponseMapper instances to Dagger;
 * MessAttributeApiResponseMapper_Factory can read them through its provider. The mapper has no
 * dependencies, so the factory is stateless and shared.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import dagger.internal.Factory;

public final class MessValueFieldApiResponseMapper_Factory implements Factory<MessValueFieldApiResponseMapper> {
  @Override
  public MessValueFieldApiResponseMapper get() {
    return newInstance();
  }

  public static MessValueFieldApiResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessValueFieldApiResponseMapper newInstance() {
    return new MessValueFieldApiResponseMapper();
  }

  /**
   * The JVM builds INSTANCE the first time create() touches this class.
   */
  private static final class InstanceHolder {
    static final MessValueFieldApiResponseMapper_Factory INSTANCE = new MessValueFieldApiResponseMapper_Factory();
  }
}
