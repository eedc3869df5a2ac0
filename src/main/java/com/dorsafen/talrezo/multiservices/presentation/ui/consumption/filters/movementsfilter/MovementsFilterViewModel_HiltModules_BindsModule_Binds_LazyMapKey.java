/*
 * Holds the view model's fully qualified class name as the string form of the lazy key for the
 * binds map entry.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.movementsfilter;

public final class MovementsFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.movementsfilter.MovementsFilterViewModel";

  static MovementsFilterViewModel keepFieldType;
}
