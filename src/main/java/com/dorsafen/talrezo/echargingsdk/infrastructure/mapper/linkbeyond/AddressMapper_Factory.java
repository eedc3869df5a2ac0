/*
 * Supplies AddressMapper objects to Dagger. With no dependencies, each get() builds a fresh mapper
 * with the no-argument constructor.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import dagger.internal.Factory;

public final class AddressMapper_Factory implements Factory<AddressMapper> {
  @Override
  public AddressMapper get() {
    return newInstance();
  }

  public static AddressMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressMapper newInstance() {
    return new AddressMapper();
  }

  /**
   * Holds the single factory, created when this holder class is first used.
   */
  private static final class InstanceHolder {
    static final AddressMapper_Factory INSTANCE = new AddressMapper_Factory();
  }
}
