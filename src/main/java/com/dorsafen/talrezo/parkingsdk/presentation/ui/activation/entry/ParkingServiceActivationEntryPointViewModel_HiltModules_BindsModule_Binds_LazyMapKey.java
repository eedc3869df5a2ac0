package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.entry;

/**
 * A string key naming ParkingServiceActivationEntryPointViewModel for the lazy class key binding.
 */
public final class ParkingServiceActivationEntryPointViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The field's type keeps the view model class referenced. The string below must equal that
   * class's full name.
   */
  static ParkingServiceActivationEntryPointViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.entry.ParkingServiceActivationEntryPointViewModel";
}
