/*
 * Creates VehicleUiMapper objects with the no-argument constructor. Each get() returns a new
 * mapper, while the factory itself is one shared holder instance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell.mapper;

import dagger.internal.Factory;

public final class VehicleUiMapper_Factory implements Factory<VehicleUiMapper> {
  @Override
  public VehicleUiMapper get() {
    return newInstance();
  }

  public static VehicleUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleUiMapper newInstance() {
    return new VehicleUiMapper();
  }

  private static final class InstanceHolder {
    static final VehicleUiMapper_Factory INSTANCE = new VehicleUiMapper_Factory();
  }
}
