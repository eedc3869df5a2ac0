/*
 * Exposes KeyModule's boolean key-set entry to Dagger as one shared factory. get() and the static
 * provide() both delegate to KeyModule.provide(), which always returns true.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  @SuppressWarnings("KotlinInternal")
  public Boolean get() {
    return provide();
  }

  public static WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @SuppressWarnings("KotlinInternal")
  public static boolean provide() {
    return WalkthroughViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class once, on the first create() call, so all callers share
     * one instance without locking.
     */
    static final WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
