/*
 * Exposes ReviewViewModel's KeyModule.provide as a Factory of Boolean. Since the factory holds no
 * state, create returns one shared instance.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.load.review;

import dagger.internal.Factory;

public final class ReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created only when this holder class is first initialized, which happens on the
   * first create call.
   */
  private static final class InstanceHolder {
    static final ReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
