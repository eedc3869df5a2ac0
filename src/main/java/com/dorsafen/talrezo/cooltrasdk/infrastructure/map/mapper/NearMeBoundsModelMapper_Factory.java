/*
 * Supplies NearMeBoundsModelMapper instances to Dagger; the mapper has no dependencies, so the
 * factory holds no state and create hands out one shared factory.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper;

import dagger.internal.Factory;

public final class NearMeBoundsModelMapper_Factory implements Factory<NearMeBoundsModelMapper> {
  @Override
  public NearMeBoundsModelMapper get() {
    return newInstance();
  }

  public static NearMeBoundsModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NearMeBoundsModelMapper newInstance() {
    return new NearMeBoundsModelMapper();
  }

  /**
   * The JVM initializes this holder class only on first access from create, so INSTANCE is made
   * lazily, exactly once, and without locks.
   */
  private static final class InstanceHolder {
    static final NearMeBoundsModelMapper_Factory INSTANCE = new NearMeBoundsModelMapper_Factory();
  }
}
