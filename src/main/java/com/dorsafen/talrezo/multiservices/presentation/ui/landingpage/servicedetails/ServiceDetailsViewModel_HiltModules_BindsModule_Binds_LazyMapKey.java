/*
 * Holds the fully qualified ServiceDetailsViewModel class name as the BindsModule's lazy map key,
 * next to a field of that type.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails;

public final class ServiceDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.ServiceDetailsViewModel";

  static ServiceDetailsViewModel keepFieldType;
}
