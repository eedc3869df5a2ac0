/*
 * Lazy key string for KeyModule.provide, identical to the BindsModule key so both entries refer to
 * the detail view model.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail;

public final class ModalityDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ModalityDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.ModalityDetailViewModel";
}
