/*
 * Holds the lazy class key for the KeyModule binding; it names the same view model, so both map
 * entries share one key.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation;

public final class ParkingServiceActivationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.ParkingServiceActivationViewModel";

  static ParkingServiceActivationViewModel keepFieldType;
}
