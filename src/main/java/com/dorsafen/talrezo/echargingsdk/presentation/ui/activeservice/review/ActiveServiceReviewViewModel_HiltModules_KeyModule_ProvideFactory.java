/*
 * Exposes KeyModule's constant true as a Factory<Boolean>, with get() boxing the value returned by
 * the static provide().
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review;

import dagger.internal.Factory;

public final class ActiveServiceReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared stateless instance; the holder class defers creating it until the first
   * create() call.
   */
  public static ActiveServiceReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActiveServiceReviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization runs once and is thread-safe, so INSTANCE needs no locking.
   */
  private static final class InstanceHolder {
    static final ActiveServiceReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActiveServiceReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
