/*
 * Records the class name used as the lazy map key of the BindsModule entry, plus a field typed as
 * that class.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list;

public final class TrafficAlertsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TrafficAlertsListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list.TrafficAlertsListViewModel";
}
