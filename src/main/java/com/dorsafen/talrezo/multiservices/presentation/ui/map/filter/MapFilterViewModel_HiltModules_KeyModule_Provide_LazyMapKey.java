/*
 * Holds MapFilterViewModel's fully qualified class name, the lazy map key that KeyModule.provide
 * uses.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter;

public final class MapFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.MapFilterViewModel";

  static MapFilterViewModel keepFieldType;
}
