/*
 * Holds, as a string, the fully qualified class name that serves as the lazy map key for the
 * BindsModule entry. It sits next to an unassigned static field typed as VehicleListViewModel.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list;

@SuppressWarnings({
    "rawtypes",
    "SuspiciousMethodCalls"
})
public final class VehicleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VehicleListViewModel keepFieldType;

  /**
   * LazyClassKeyName: com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list.VehicleListViewModel
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list.VehicleListViewModel";
}
