/*
 * String name for the KeyModule.provide class key, matching the BindsModule key; the typed field
 * keeps the view model class referenced.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll;

public final class TollCalculatorMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TollCalculatorMapViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.TollCalculatorMapViewModel";
}
