/*
 * Keeps the string key under which the BindsModule entry for StationInstructionsViewModel is
 * stored.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions;

public final class StationInstructionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StationInstructionsViewModel keepFieldType;

  /**
   * Fully qualified StationInstructionsViewModel name.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.StationInstructionsViewModel";

  public StationInstructionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
