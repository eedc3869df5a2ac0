/*
 * Holds the fully qualified ParkingHelperFilterViewModel class name, the lazy string key for
 * BindsModule.binds, next to a field typed with that class.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.parkinghelper;

public final class ParkingHelperFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ParkingHelperFilterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.parkinghelper.ParkingHelperFilterViewModel";
}
