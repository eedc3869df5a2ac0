/*
 * Supplies KeyModule's flag for HomePageViewModel. get() and provide() both delegate to
 * KeyModule.provide(), so the value is always true, boxed as a Boolean in get().
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.homepage;

import dagger.internal.Factory;

public final class HomePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomePageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, when create() first touches this class, and every
   * create() returns that same stateless object.
   */
  private static final class InstanceHolder {
    static final HomePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
