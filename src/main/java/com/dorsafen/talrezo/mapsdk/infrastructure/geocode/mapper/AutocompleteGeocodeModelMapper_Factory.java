/*
 * Supplies AutocompleteGeocodeModelMapper instances to Dagger; the mapper needs no dependencies,
 * so get() just builds a new one on each call.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper;

import dagger.internal.Factory;

public final class AutocompleteGeocodeModelMapper_Factory implements Factory<AutocompleteGeocodeModelMapper> {
  @Override
  public AutocompleteGeocodeModelMapper get() {
    return newInstance();
  }

  public static AutocompleteGeocodeModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutocompleteGeocodeModelMapper newInstance() {
    return new AutocompleteGeocodeModelMapper();
  }

  /**
   * JVM class initialization creates this single factory the first time create() reads INSTANCE,
   * so every create() call returns the same object.
   */
  private static final class InstanceHolder {
    static final AutocompleteGeocodeModelMapper_Factory INSTANCE = new AutocompleteGeocodeModelMapper_Factory();
  }
}
