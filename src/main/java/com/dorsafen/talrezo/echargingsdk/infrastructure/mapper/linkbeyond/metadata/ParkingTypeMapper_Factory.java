/*
 * Supplies ParkingTypeMapper, which takes no dependencies. create() hands out one shared factory,
 * while get() builds a new mapper on every call.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata;

import dagger.internal.Factory;

public final class ParkingTypeMapper_Factory implements Factory<ParkingTypeMapper> {
  @Override
  public ParkingTypeMapper get() {
    return newInstance();
  }

  public static ParkingTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParkingTypeMapper newInstance() {
    return new ParkingTypeMapper();
  }

  /**
   * The JVM runs this holder's initializer once, the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final ParkingTypeMapper_Factory INSTANCE = new ParkingTypeMapper_Factory();
  }
}
