/*
 * Supplies HighwayMapper objects with no dependencies: get makes a new mapper per call, and create
 * always returns the single shared factory.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway;

import dagger.internal.Factory;

public final class HighwayMapper_Factory implements Factory<HighwayMapper> {
  @Override
  public HighwayMapper get() {
    return newInstance();
  }

  public static HighwayMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HighwayMapper newInstance() {
    return new HighwayMapper();
  }

  /**
   * Loading this holder on first use of create builds the shared factory lazily, and class
   * initialization runs that construction once.
   */
  private static final class InstanceHolder {
    static final HighwayMapper_Factory INSTANCE = new HighwayMapper_Factory();
  }
}
