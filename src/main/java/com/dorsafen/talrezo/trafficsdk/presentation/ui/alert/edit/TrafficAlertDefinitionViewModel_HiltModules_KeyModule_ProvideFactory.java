/*
 * Gives Dagger a Boolean factory that returns KeyModule.provide(), which is true, and shares a
 * single instance of itself.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit;

import dagger.internal.Factory;

public final class TrafficAlertDefinitionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrafficAlertDefinitionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrafficAlertDefinitionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class creates the shared factory only when create() is first called, and
   * does so exactly once.
   */
  private static final class InstanceHolder {
    static final TrafficAlertDefinitionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrafficAlertDefinitionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
