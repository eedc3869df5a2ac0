/*
 * Supplies HighwayPointMapper objects: each get call builds a new stateless-constructed mapper,
 * and create hands out one shared factory instance.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway;

import dagger.internal.Factory;

public final class HighwayPointMapper_Factory implements Factory<HighwayPointMapper> {
  @Override
  public HighwayPointMapper get() {
    return newInstance();
  }

  public static HighwayPointMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HighwayPointMapper newInstance() {
    return new HighwayPointMapper();
  }

  /**
   * The holder idiom defers building the shared factory until create first touches it, with the
   * JVM making that initialization happen once.
   */
  private static final class InstanceHolder {
    static final HighwayPointMapper_Factory INSTANCE = new HighwayPointMapper_Factory();
  }
}
