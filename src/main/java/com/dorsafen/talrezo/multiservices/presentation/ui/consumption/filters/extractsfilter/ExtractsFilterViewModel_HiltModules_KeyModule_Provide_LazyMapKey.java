/*
 * Holds the view model's fully qualified class name as the string form of the lazy key for the
 * key-set entry.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter;

public final class ExtractsFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter.ExtractsFilterViewModel";

  static ExtractsFilterViewModel keepFieldType;
}
