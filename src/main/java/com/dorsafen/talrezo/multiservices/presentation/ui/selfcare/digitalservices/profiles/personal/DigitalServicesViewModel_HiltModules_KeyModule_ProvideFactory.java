/*
 * Supplies the Boolean entry that KeyModule contributes for DigitalServicesViewModel, which is
 * always true. create returns one shared factory stored in InstanceHolder, built when that holder
 * class is first initialized. get delegates through provide to KeyModule.provide.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal;

import dagger.internal.Factory;

public final class DigitalServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DigitalServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DigitalServicesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DigitalServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
