package com.dorsafen.talrezo.multiservices.presentation.ui.consumption;

public final class ConsumptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the view model's type referenced for the lazy class key.
   */
  static ConsumptionViewModel keepFieldType;

  /**
   * This string is the lookup key and must equal ConsumptionViewModel's qualified name.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.consumption.ConsumptionViewModel";
}
