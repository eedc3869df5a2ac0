/*
 * Holds MapViewModel's fully qualified class name as the string key for BindsModule's lazy map
 * entry.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map;

public final class MapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MapViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.map.MapViewModel";
}
