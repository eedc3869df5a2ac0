/*
 * Stores ChangeEmailViewModel's fully qualified name as the string key for KeyModule's lazy
 * class-keyed key-set entry.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail;

public final class ChangeEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.ChangeEmailViewModel";

  static ChangeEmailViewModel keepFieldType;
}
