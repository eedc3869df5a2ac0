/*
 * Supplies ElectricPowerMapper objects to Dagger using the no-argument constructor.
 * ActivityStepMapper_Factory consumes them through a provider.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import dagger.internal.Factory;

public final class ElectricPowerMapper_Factory implements Factory<ElectricPowerMapper> {
  @Override
  public ElectricPowerMapper get() {
    return newInstance();
  }

  public static ElectricPowerMapper_Factory create() {
    // Always the same factory, held by InstanceHolder and built on first use.
    return InstanceHolder.INSTANCE;
  }

  public static ElectricPowerMapper newInstance() {
    return new ElectricPowerMapper();
  }

  private static final class InstanceHolder {
    static final ElectricPowerMapper_Factory INSTANCE = new ElectricPowerMapper_Factory();
  }
}
