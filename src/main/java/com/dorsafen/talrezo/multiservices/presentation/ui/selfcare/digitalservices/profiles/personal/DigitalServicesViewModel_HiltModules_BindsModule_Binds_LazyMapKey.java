/*
 * Records the fully qualified class name used as the lazy key for BindsModule's map entry, so the
 * binding is matched by that name.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal;

public final class DigitalServicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the keyed class type.
  static DigitalServicesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.DigitalServicesViewModel";
}
