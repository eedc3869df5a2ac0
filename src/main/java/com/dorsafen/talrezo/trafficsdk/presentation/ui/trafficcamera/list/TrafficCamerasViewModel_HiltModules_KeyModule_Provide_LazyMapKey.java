/*
 * Records the class name used as the lazy map key of the KeyModule entry, plus a static field
 * typed as that class.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list;

public final class TrafficCamerasViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TrafficCamerasViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list.TrafficCamerasViewModel";
}
