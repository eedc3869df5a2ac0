/*
 * Supplies the key-set entry for ServiceDetailsViewModel by delegating to KeyModule.provide(),
 * which always returns true. create() hands out one shared factory held in InstanceHolder, which
 * the JVM initializes once on first use.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails;

import dagger.internal.Factory;

public final class ServiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ServiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
