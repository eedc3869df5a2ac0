/*
 * Yields PinCardRequestMapper instances that take no constructor arguments. The factory itself is
 * a single lazily created instance, and every get() call returns a fresh mapper.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper;

import dagger.internal.Factory;

public final class PinCardRequestMapper_Factory implements Factory<PinCardRequestMapper> {
  @Override
  public PinCardRequestMapper get() {
    return newInstance();
  }

  public static PinCardRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PinCardRequestMapper newInstance() {
    return new PinCardRequestMapper();
  }

  private static final class InstanceHolder {
    static final PinCardRequestMapper_Factory INSTANCE = new PinCardRequestMapper_Factory();
  }
}
