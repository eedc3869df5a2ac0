/*
 * Holds the MaintenanceViewModel class name as the BindsModule's lazy map key, beside a field of
 * that type.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.maintenance;

public final class MaintenanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.maintenance.MaintenanceViewModel";

  static MaintenanceViewModel keepFieldType;
}
