/*
 * Fully qualified BalancesViewModel name serving as the string map key for BindsModule's binding.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.balances;

public final class BalancesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.balances.BalancesViewModel";

  static BalancesViewModel keepFieldType;
}
