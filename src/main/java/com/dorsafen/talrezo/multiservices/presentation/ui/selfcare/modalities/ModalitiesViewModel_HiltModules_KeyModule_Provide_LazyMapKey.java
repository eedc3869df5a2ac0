/*
 * Class name string key for KeyModule.provide, matching the BindsModule key holder so both map
 * entries share a key.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities;

public final class ModalitiesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ModalitiesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.ModalitiesViewModel";
}
