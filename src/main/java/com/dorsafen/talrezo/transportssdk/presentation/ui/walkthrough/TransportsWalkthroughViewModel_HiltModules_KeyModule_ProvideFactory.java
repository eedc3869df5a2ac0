/*
 * Gives the KeyModule marker to Dagger as a Factory<Boolean>. get() delegates to provide(), which
 * returns KeyModule.provide(), always true here.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough;

import dagger.internal.Factory;

public final class TransportsWalkthroughViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransportsWalkthroughViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransportsWalkthroughViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the one shared factory until create() first runs, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final TransportsWalkthroughViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransportsWalkthroughViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
