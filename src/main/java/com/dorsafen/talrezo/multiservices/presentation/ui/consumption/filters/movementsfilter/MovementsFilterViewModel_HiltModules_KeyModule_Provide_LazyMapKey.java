/*
 * Holds the view model's fully qualified class name as the string form of the lazy key for the
 * key-set entry.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.movementsfilter;

public final class MovementsFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.movementsfilter.MovementsFilterViewModel";

  static MovementsFilterViewModel keepFieldType;
}
