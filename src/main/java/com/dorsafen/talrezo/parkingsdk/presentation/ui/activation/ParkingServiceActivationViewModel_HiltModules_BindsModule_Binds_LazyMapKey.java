/*
 * Stores the view model's fully qualified class name as the lazy map key string, next to a static
 * field of that class's type.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation;

public final class ParkingServiceActivationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.ParkingServiceActivationViewModel";

  static ParkingServiceActivationViewModel keepFieldType;
}
