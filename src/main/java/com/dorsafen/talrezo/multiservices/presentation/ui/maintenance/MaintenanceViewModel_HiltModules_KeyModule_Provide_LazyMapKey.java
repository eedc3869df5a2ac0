/*
 * Holds the MaintenanceViewModel class name as the KeyModule's lazy map key, matching the
 * BindsModule key string.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.maintenance;

public final class MaintenanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.maintenance.MaintenanceViewModel";

  static MaintenanceViewModel keepFieldType;
}
