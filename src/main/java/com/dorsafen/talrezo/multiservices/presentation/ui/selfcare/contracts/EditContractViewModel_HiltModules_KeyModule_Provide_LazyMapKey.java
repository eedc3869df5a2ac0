/*
 * Holds the fully qualified class name that serves as the lazy map key for KeyModule's entry,
 * beside a field typed as EditContractViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts;

public final class EditContractViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EditContractViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts.EditContractViewModel";
}
