/*
 * Stores as a string the fully qualified class name used as the lazy map key for the BindsModule
 * binding of the form view model. It is paired with an unassigned static field of that view
 * model's type.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle;

@SuppressWarnings({
    "rawtypes",
    "SuspiciousMethodCalls"
})
public final class VehicleInformationFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VehicleInformationFormViewModel keepFieldType;

  /**
   * LazyClassKeyName: com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle.VehicleInformationFormViewModel
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle.VehicleInformationFormViewModel";
}
