/*
 * Supplies the Boolean for KeyModule's key-set entry. get() and provide() both delegate to
 * KeyModule.provide(), which returns true, and create() hands back one shared instance.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map;

import dagger.internal.Factory;

public final class TrafficCamerasMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrafficCamerasMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrafficCamerasMapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on the first create() call, so every caller shares
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final TrafficCamerasMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrafficCamerasMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
