/*
 * Holds the class name used as the lazy map key for the BindsModule entry, along with a field
 * typed as the view model.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail;

public final class RecoverEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RecoverEmailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail.RecoverEmailViewModel";
}
