/*
 * Supplies the key-set flag as a Factory of Boolean whose value is always true, taken from
 * KeyModule.provide.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration;

import dagger.internal.Factory;

public final class ShortDurationConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide into a Boolean.
    return provide();
  }

  public static ShortDurationConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns one shared instance, created on first use of InstanceHolder through class
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShortDurationConfigurationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ShortDurationConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShortDurationConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
