/*
 * Holds the class-name string used as the lazy map key for BindsModule's binding, plus a static
 * field typed as SettingsViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.settings.SettingsViewModel";
}
