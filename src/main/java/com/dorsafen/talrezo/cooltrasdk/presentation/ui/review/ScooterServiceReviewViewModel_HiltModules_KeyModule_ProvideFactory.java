/*
 * Exposes KeyModule's marker as a Dagger Factory. get() boxes the result of provide(), which
 * always returns true, and create() returns one shared instance.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.review;

import dagger.internal.Factory;

public final class ScooterServiceReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScooterServiceReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScooterServiceReviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single instance until create() first touches it, and JVM
   * class initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    static final ScooterServiceReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScooterServiceReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
