/*
 * Supplies ConsumptionMapper objects to Dagger. The mapper takes no constructor arguments, so the
 * factory has no fields and every get() makes a new one.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import dagger.internal.Factory;

public final class ConsumptionMapper_Factory implements Factory<ConsumptionMapper> {
  @Override
  public ConsumptionMapper get() {
    return newInstance();
  }

  public static ConsumptionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsumptionMapper newInstance() {
    return new ConsumptionMapper();
  }

  /**
   * Single factory, created lazily.
   */
  private static final class InstanceHolder {
    static final ConsumptionMapper_Factory INSTANCE = new ConsumptionMapper_Factory();
  }
}
