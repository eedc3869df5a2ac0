/*
 * Supplies VehicleMapper instances, which need no dependencies. create returns one shared factory
 * held lazily in InstanceHolder, while each get() still builds a new mapper.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.mapper;

import dagger.internal.Factory;

public final class VehicleMapper_Factory implements Factory<VehicleMapper> {
  @Override
  public VehicleMapper get() {
    return newInstance();
  }

  public static VehicleMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleMapper newInstance() {
    return new VehicleMapper();
  }

  private static final class InstanceHolder {
    static final VehicleMapper_Factory INSTANCE = new VehicleMapper_Factory();
  }
}
