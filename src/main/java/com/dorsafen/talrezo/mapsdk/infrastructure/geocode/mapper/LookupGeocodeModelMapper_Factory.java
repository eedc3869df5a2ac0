/*
 * Supplies LookupGeocodeModelMapper instances; with no dependencies to resolve, get() delegates to
 * newInstance(), which builds a new mapper on every call.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper;

import dagger.internal.Factory;

public final class LookupGeocodeModelMapper_Factory implements Factory<LookupGeocodeModelMapper> {
  @Override
  public LookupGeocodeModelMapper get() {
    return newInstance();
  }

  public static LookupGeocodeModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LookupGeocodeModelMapper newInstance() {
    return new LookupGeocodeModelMapper();
  }

  /**
   * Holds the single factory that every create() call returns, created lazily on first access.
   */
  private static final class InstanceHolder {
    static final LookupGeocodeModelMapper_Factory INSTANCE = new LookupGeocodeModelMapper_Factory();
  }
}
