/*
 * Exposes the instruction KeyModule's marker as a stateless Factory. get boxes the result of
 * provide, which always returns true by delegating to KeyModule.provide.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction;

import dagger.internal.Factory;

public final class ActiveServiceInstructionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActiveServiceInstructionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActiveServiceInstructionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single instance is built on the first create call, with thread safety from
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    static final ActiveServiceInstructionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActiveServiceInstructionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
