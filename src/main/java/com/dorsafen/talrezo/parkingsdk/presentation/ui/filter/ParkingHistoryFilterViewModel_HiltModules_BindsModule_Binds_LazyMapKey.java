/*
 * Holds the fully qualified view model class name, used as the lazy string key for
 * BindsModule.binds, next to a field typed with that class.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter;

public final class ParkingHistoryFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ParkingHistoryFilterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.ParkingHistoryFilterViewModel";
}
