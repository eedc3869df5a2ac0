/*
 * Gives the KeyModule marker to Dagger as a Factory<Boolean>. get() delegates to provide(), which
 * returns KeyModule.provide(), always true here.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning;

import dagger.internal.Factory;

public final class ScanCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScanCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScanCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the one shared factory until create() first runs; class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final ScanCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScanCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
