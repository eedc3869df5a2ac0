/*
 * Holds the fully qualified ServiceDetailsViewModel class name as the KeyModule's lazy map key,
 * equal to the BindsModule key string.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails;

public final class ServiceDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.ServiceDetailsViewModel";

  static ServiceDetailsViewModel keepFieldType;
}
