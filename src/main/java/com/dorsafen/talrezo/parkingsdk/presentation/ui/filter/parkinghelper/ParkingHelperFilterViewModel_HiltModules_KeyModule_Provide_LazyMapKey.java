/*
 * Holds the same class key string as the BindsModule key holder, here for the KeyModule.provide
 * entry, so both map entries for ParkingHelperFilterViewModel use one name.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.parkinghelper;

public final class ParkingHelperFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ParkingHelperFilterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.parkinghelper.ParkingHelperFilterViewModel";
}
