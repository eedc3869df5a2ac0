/*
 * Supplies PredictionsMapper objects to the injector; get() builds a fresh no-argument mapper on
 * every call.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.parkinghelper.mapper;

import dagger.internal.Factory;

public final class PredictionsMapper_Factory implements Factory<PredictionsMapper> {
  @Override
  public PredictionsMapper get() {
    return newInstance();
  }

  public static PredictionsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PredictionsMapper newInstance() {
    return new PredictionsMapper();
  }

  /**
   * Loaded only when create() first reads INSTANCE, giving one shared stateless factory with
   * thread-safe initialization.
   */
  private static final class InstanceHolder {
    static final PredictionsMapper_Factory INSTANCE = new PredictionsMapper_Factory();
  }
}
