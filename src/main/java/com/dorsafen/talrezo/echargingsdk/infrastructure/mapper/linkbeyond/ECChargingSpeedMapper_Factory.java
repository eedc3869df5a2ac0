/*
 * Hands Dagger an ECChargingSpeedMapper built with no arguments. LocationMapper_Factory takes a
 * provider of it.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import dagger.internal.Factory;

public final class ECChargingSpeedMapper_Factory implements Factory<ECChargingSpeedMapper> {
  @Override
  public ECChargingSpeedMapper get() {
    // A new mapper per call. The factory keeps no state.
    return newInstance();
  }

  public static ECChargingSpeedMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ECChargingSpeedMapper newInstance() {
    return new ECChargingSpeedMapper();
  }

  private static final class InstanceHolder {
    static final ECChargingSpeedMapper_Factory INSTANCE = new ECChargingSpeedMapper_Factory();
  }
}
