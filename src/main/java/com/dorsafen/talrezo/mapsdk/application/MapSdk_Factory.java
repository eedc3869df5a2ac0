/*
 * Dagger factory for MapSdk, which takes no dependencies. create returns one shared factory held
 * in InstanceHolder, but get still builds a new MapSdk on each call.
 */
package com.dorsafen.talrezo.mapsdk.application;

import dagger.internal.Factory;

public final class MapSdk_Factory implements Factory<MapSdk> {
  @Override
  public MapSdk get() {
    return newInstance();
  }

  public static MapSdk_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapSdk newInstance() {
    return new MapSdk();
  }

  private static final class InstanceHolder {
    static final MapSdk_Factory INSTANCE = new MapSdk_Factory();
  }
}
