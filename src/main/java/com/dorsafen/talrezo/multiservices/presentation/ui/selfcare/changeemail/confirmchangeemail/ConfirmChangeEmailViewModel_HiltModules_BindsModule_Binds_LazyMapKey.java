/*
 * Holds ConfirmChangeEmailViewModel's fully qualified name, used as the string form of
 * BindsModule's lazy class key for its map entry.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.confirmchangeemail;

public final class ConfirmChangeEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.confirmchangeemail.ConfirmChangeEmailViewModel";

  static ConfirmChangeEmailViewModel keepFieldType;
}
