/*
 * Gives the KeyModule marker to Dagger as a Factory<Boolean>. get() delegates to provide(), which
 * returns KeyModule.provide(), always true here.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare;

import dagger.internal.Factory;

public final class PrepareScanCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrepareScanCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrepareScanCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the one shared factory until create() first runs, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final PrepareScanCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrepareScanCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
