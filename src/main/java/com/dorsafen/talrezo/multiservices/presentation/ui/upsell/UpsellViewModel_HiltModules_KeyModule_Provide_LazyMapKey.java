/*
 * Holds KeyModule's lazy key class name string and an always-null field typed as UpsellViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell;

public final class UpsellViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UpsellViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellViewModel";
}
