/*
 * Holds the fully qualified class name used as the lazy map key for KeyModule's entry, beside a
 * field typed as ProfilesViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices;

public final class ProfilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfilesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.ProfilesViewModel";
}
