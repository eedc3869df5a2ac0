/*
 * Holds the string form of ErrorViewModel's map key used by the BindsModule binding.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error;

public final class ErrorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ErrorViewModel keepFieldType;

  /**
   * Fully qualified ErrorViewModel name.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error.ErrorViewModel";

  public ErrorViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
