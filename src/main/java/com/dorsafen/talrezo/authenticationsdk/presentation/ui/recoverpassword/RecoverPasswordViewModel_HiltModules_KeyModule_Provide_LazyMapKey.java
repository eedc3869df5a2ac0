/*
 * Holds the class name used as the lazy map key for the KeyModule entry, along with a field typed
 * as the view model.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword;

public final class RecoverPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RecoverPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.RecoverPasswordViewModel";
}
