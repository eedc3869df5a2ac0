/*
 * Supplies the binding's lazy class key as a string that must equal the ViewModel's full class
 * name, and the typed field keeps that class referenced.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule;

public final class ModalitySplitBillUsageDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ModalitySplitBillUsageDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule.ModalitySplitBillUsageDetailsViewModel";
}
