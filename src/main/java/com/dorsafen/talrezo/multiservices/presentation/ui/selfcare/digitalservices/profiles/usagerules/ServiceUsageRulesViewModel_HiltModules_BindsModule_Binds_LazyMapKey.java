/*
 * Supplies the lazy map key for BindsModule.binds as a class name string; the string must follow
 * the view model's package and name if either changes.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules;

public final class ServiceUsageRulesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ServiceUsageRulesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.ServiceUsageRulesViewModel";
}
