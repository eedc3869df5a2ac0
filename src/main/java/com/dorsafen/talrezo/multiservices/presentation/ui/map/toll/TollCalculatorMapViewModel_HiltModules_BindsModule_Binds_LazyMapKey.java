/*
 * Holds the string name for the BindsModule.binds class key, with a typed field that keeps
 * TollCalculatorMapViewModel referenced.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll;

public final class TollCalculatorMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TollCalculatorMapViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.TollCalculatorMapViewModel";
}
