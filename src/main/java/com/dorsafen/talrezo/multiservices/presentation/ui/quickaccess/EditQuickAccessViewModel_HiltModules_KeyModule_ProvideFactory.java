/*
 * Wraps KeyModule.provide as a Factory<Boolean>: get boxes the result, which is always true, and
 * create returns one shared instance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess;

import dagger.internal.Factory;

public final class EditQuickAccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditQuickAccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditQuickAccessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized once, on the first create() call, so all callers get the same
   * object.
   */
  private static final class InstanceHolder {
    static final EditQuickAccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditQuickAccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
