/*
 * Supplies the KeyModule entry value to Dagger: get and the static provide both delegate to
 * KeyModule.provide, and create always returns one shared instance.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list;

import dagger.internal.Factory;

public final class TrafficAlertsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrafficAlertsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrafficAlertsListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialized only on the first use of create, which gives a single
   * instance without locking.
   */
  private static final class InstanceHolder {
    static final TrafficAlertsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrafficAlertsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
