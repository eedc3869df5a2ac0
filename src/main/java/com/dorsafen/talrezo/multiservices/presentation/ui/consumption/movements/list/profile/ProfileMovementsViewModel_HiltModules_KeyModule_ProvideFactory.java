/*
 * Exposes KeyModule.provide() as a Factory<Boolean> whose get() and static provide() both return
 * true. create() returns the single instance in InstanceHolder, which is built on the holder's
 * first use.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.profile;

import dagger.internal.Factory;

public final class ProfileMovementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileMovementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileMovementsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileMovementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileMovementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
