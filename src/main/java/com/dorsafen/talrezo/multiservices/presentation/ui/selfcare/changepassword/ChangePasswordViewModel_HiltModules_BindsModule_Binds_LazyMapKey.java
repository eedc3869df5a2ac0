/*
 * Holds ChangePasswordViewModel's fully qualified name as the string form of BindsModule's lazy
 * class key.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changepassword;

public final class ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changepassword.ChangePasswordViewModel";

  static ChangePasswordViewModel keepFieldType;
}
