/*
 * Dagger factory for the KeyModule boolean of StationInstructionsViewModel, reused as a single
 * shared instance.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions;

import dagger.internal.Factory;

public final class StationInstructionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide() into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static StationInstructionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StationInstructionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom defers creating INSTANCE until create() first touches this class, relying on
   * JVM class initialization for thread safety.
   */
  private static final class InstanceHolder {
    static final StationInstructionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StationInstructionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
