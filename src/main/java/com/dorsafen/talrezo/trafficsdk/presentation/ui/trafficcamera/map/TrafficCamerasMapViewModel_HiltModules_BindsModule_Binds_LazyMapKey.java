/*
 * Holds the class name used as the lazy map key for the BindsModule entry. It must match the view
 * model's fully qualified name.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map;

public final class TrafficCamerasMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TrafficCamerasMapViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map.TrafficCamerasMapViewModel";
}
