/*
 * Exposes KeyModule's marker to the graph as a stateless Factory. get boxes what provide returns,
 * and provide delegates to KeyModule.provide, which always yields true.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation;

import dagger.internal.Factory;

public final class ActivationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActivationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActivationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single shared instance until create first touches it. JVM
   * class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final ActivationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
