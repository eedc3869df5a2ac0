/*
 * Fully qualified BalancesViewModel name serving as the string map key for KeyModule's key-set
 * entry.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.balances;

public final class BalancesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.balances.BalancesViewModel";

  static BalancesViewModel keepFieldType;
}
