/*
 * Holds the same class key string as the BindsModule key holder, here for the KeyModule.provide
 * entry, so both map entries use one name.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter;

public final class ParkingHistoryFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ParkingHistoryFilterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.ParkingHistoryFilterViewModel";
}
