/*
 * Carries the class-name key for the KeyModule entry. The string must match the ViewModel's full
 * name, and the typed field keeps that class referenced.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule;

public final class ModalitySplitBillUsageDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ModalitySplitBillUsageDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule.ModalitySplitBillUsageDetailsViewModel";
}
