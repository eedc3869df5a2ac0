/*
 * Lazy map key for BindsModule's binding: LoginViewModel's class name and a typed field
 * referencing it.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.login;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.authenticationsdk.presentation.ui.login.LoginViewModel";

  static LoginViewModel keepFieldType;
}
