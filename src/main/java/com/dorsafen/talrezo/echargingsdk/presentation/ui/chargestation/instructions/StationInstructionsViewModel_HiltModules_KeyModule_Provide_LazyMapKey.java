/*
 * Keeps StationInstructionsViewModel's string key for the KeyModule key-set entry.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions;

public final class StationInstructionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StationInstructionsViewModel keepFieldType;

  /**
   * Fully qualified StationInstructionsViewModel name.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.StationInstructionsViewModel";

  public StationInstructionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
