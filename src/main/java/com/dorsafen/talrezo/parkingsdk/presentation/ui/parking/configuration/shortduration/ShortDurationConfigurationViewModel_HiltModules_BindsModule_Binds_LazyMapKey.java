/*
 * Holds the lazy map key for the binds entry; the class name string must equal the view model's
 * fully qualified name.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration;

public final class ShortDurationConfigurationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ShortDurationConfigurationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.ShortDurationConfigurationViewModel";
}
