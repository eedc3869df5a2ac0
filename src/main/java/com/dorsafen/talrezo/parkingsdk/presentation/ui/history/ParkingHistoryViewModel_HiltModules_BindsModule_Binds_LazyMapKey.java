package com.dorsafen.talrezo.parkingsdk.presentation.ui.history;

/**
 * A class that uniquely refers to the associated ViewModel.
 */
@SuppressWarnings("unused")
public final class ParkingHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds a typed reference to the view model class so the key stays tied to it.
   */
  static ParkingHistoryViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, since it names the map key.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.history.ParkingHistoryViewModel";
}
