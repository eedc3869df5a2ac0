/*
 * Holds the fully qualified class name used as the lazy map key for KeyModule's entry, beside a
 * field typed as NonPersonalProfileViewModel, so the key names that class.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal;

public final class NonPersonalProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NonPersonalProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal.NonPersonalProfileViewModel";
}
