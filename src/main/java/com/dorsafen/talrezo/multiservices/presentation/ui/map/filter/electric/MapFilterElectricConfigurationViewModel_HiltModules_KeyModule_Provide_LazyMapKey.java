/*
 * String key for KeyModule.provide, matching the BindsModule key. The declared type of
 * keepFieldType keeps the view model class referenced.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric;

public final class MapFilterElectricConfigurationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MapFilterElectricConfigurationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric.MapFilterElectricConfigurationViewModel";
}
