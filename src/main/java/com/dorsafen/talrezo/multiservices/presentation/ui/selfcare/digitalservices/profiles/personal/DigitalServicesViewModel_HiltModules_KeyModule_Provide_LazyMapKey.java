/*
 * Holds the class-name key for KeyModule's entry; it is the same string as the BindsModule key, so
 * both entries point to the same view model.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal;

public final class DigitalServicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the keyed class type.
  static DigitalServicesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.DigitalServicesViewModel";
}
