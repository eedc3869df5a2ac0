/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, shared through one lazily created
 * instance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules;

import dagger.internal.Factory;

public final class ServiceUsageRulesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant true from KeyModule.provide; the value carries no meaning, only the
    // map key does.
    return provide();
  }

  public static ServiceUsageRulesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceUsageRulesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when create() first touches this holder class and the JVM initialises it.
     */
    static final ServiceUsageRulesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceUsageRulesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
