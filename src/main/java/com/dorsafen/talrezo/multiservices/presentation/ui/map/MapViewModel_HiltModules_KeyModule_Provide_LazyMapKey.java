/*
 * Holds MapViewModel's fully qualified class name, the lazy map key that KeyModule.provide uses.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map;

public final class MapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.dorsafen.talrezo.multiservices.presentation.ui.map.MapViewModel";

  static MapViewModel keepFieldType;
}
