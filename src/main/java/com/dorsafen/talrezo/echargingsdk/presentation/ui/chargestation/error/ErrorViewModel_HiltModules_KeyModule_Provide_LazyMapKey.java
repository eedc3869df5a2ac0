/*
 * Holds ErrorViewModel's lazy map key name for the KeyModule key-set entry.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error;

public final class ErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ErrorViewModel keepFieldType;

  /**
   * Fully qualified name of ErrorViewModel.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error.ErrorViewModel";

  public ErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
