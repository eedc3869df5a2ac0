/*
 * Supplies GeocodeTypeMapper instances, which need no dependencies; create() hands out one shared
 * factory, and each get() returns a new mapper.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper;

import dagger.internal.Factory;

public final class GeocodeTypeMapper_Factory implements Factory<GeocodeTypeMapper> {
  @Override
  public GeocodeTypeMapper get() {
    return newInstance();
  }

  public static GeocodeTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeocodeTypeMapper newInstance() {
    return new GeocodeTypeMapper();
  }

  /**
   * JVM class initialization builds this once, on first access from create().
   */
  private static final class InstanceHolder {
    static final GeocodeTypeMapper_Factory INSTANCE = new GeocodeTypeMapper_Factory();
  }
}
