/*
 * Gives Dagger a new AvailabilityMapper on every get(), built with no arguments. The factory
 * itself is one shared stateless object.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import dagger.internal.Factory;

public final class AvailabilityMapper_Factory implements Factory<AvailabilityMapper> {
  @Override
  public AvailabilityMapper get() {
    return newInstance();
  }

  public static AvailabilityMapper_Factory create() {
    // Every call returns the same factory instance.
    return InstanceHolder.INSTANCE;
  }

  public static AvailabilityMapper newInstance() {
    return new AvailabilityMapper();
  }

  private static final class InstanceHolder {
    static final AvailabilityMapper_Factory INSTANCE = new AvailabilityMapper_Factory();
  }
}
