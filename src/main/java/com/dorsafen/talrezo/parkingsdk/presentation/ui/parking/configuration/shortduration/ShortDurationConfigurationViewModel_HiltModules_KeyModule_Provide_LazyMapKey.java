/*
 * Holds the lazy map key for the key-set entry; its name string matches the binds key holder, so
 * both entries share one key.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration;

public final class ShortDurationConfigurationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShortDurationConfigurationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.ShortDurationConfigurationViewModel";
}
