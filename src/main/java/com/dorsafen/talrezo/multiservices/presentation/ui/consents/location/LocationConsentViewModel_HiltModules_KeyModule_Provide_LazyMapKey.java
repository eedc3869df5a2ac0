/*
 * Holds LocationConsentViewModel's full class name for KeyModule's lazy map key; the string must
 * stay equal to that class's name.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consents.location;

public final class LocationConsentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.consents.location.LocationConsentViewModel";

  static LocationConsentViewModel keepFieldType;
}
