package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search;

public final class MapSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Always null; it only keeps a typed reference to the class.
   */
  static MapSearchViewModel keepFieldType = null;

  // Class name used as the lazy class key of the binding.
  public static String lazyClassKeyName = "com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search.MapSearchViewModel";
}
