/*
 * String form of the BindsModule.binds class key. The declared type of keepFieldType keeps the
 * view model class referenced alongside that string name.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric;

public final class MapFilterElectricConfigurationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MapFilterElectricConfigurationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric.MapFilterElectricConfigurationViewModel";
}
