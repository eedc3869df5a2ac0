/*
 * Holds the MapViewModel class name as the lazy class key string for the key module's entry.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map;

public final class MapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MapViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.cooltrasdk.presentation.ui.map.MapViewModel";
}
