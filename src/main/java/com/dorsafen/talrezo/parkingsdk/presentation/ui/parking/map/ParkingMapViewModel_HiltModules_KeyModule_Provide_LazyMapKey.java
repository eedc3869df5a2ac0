/*
 * Holds the fully qualified name of ParkingMapViewModel as the string form of KeyModule's lazy
 * class key.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map;

public final class ParkingMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.ParkingMapViewModel";

  static ParkingMapViewModel keepFieldType;
}
