/*
 * Gives BindsModule.binds its lazy key as the view model's fully qualified name; keep it in step
 * with the class's real package.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities;

public final class ModalitiesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ModalitiesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.ModalitiesViewModel";
}
