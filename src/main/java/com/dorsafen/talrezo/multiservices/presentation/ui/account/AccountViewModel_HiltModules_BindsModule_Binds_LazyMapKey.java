/*
 * Records AccountViewModel's class name as a lazy map key and keeps its type referenced.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.account;

public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.account.AccountViewModel";

  static AccountViewModel keepFieldType;
}
