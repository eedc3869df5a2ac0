/*
 * Holds the view model's fully qualified class name as the lazy class key string for
 * KeyModule.provide, plus a static field whose declared type references the view model class.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.consumption;

public final class ConsumptionMovementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ConsumptionMovementsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.consumption.ConsumptionMovementsViewModel";
}
