/*
 * Returns a new RefreshTokenNetworkThrowableMapper from every get(). Unlike the Gson-based
 * mappers, it needs no arguments, so create() hands out one shared factory.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api;

import dagger.internal.Factory;

public final class RefreshTokenNetworkThrowableMapper_Factory implements Factory<RefreshTokenNetworkThrowableMapper> {
  @Override
  public RefreshTokenNetworkThrowableMapper get() {
    return newInstance();
  }

  public static RefreshTokenNetworkThrowableMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshTokenNetworkThrowableMapper newInstance() {
    return new RefreshTokenNetworkThrowableMapper();
  }

  /**
   * The JVM initializes this holder once, on the first create(), and all later calls reuse its
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final RefreshTokenNetworkThrowableMapper_Factory INSTANCE = new RefreshTokenNetworkThrowableMapper_Factory();
  }
}
