/*
 * Lazy key string for BindsModule.binds, the detail view model's full name; it has to match the
 * class path exactly.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail;

public final class ModalityDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ModalityDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.ModalityDetailViewModel";
}
