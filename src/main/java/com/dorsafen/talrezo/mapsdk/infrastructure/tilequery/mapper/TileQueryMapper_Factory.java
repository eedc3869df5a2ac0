/*
 * Supplies TileQueryMapper objects to the injector; every get() call returns a newly constructed
 * mapper.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.mapper;

import dagger.internal.Factory;

public final class TileQueryMapper_Factory implements Factory<TileQueryMapper> {
  @Override
  public TileQueryMapper get() {
    return newInstance();
  }

  public static TileQueryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TileQueryMapper newInstance() {
    return new TileQueryMapper();
  }

  /**
   * Initialized on the first create() call, so all callers share one stateless factory.
   */
  private static final class InstanceHolder {
    static final TileQueryMapper_Factory INSTANCE = new TileQueryMapper_Factory();
  }
}
