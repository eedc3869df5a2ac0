/*
 * Same class name string as the BindsModule key holder, here serving KeyModule.provide, so the key
 * set entry and the binding entry line up.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules;

public final class ServiceUsageRulesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ServiceUsageRulesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.ServiceUsageRulesViewModel";
}
