/*
 * Holds the class name used as the lazy map key for the KeyModule entry. It must match
 * TrafficCamerasMapViewModel's fully qualified name.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map;

public final class TrafficCamerasMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TrafficCamerasMapViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map.TrafficCamerasMapViewModel";
}
