/*
 * Records the class name used as the lazy map key of the BindsModule entry, plus a static field
 * typed as the same view model class.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage;

public final class ManageTrafficCamerasViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ManageTrafficCamerasViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage.ManageTrafficCamerasViewModel";
}
