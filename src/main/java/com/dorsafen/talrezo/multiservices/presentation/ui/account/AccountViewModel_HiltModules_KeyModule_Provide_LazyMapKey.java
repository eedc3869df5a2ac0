/*
 * Records AccountViewModel's class name as the key-set map key, keeping its type referenced.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.account;

public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.account.AccountViewModel";

  static AccountViewModel keepFieldType;
}
