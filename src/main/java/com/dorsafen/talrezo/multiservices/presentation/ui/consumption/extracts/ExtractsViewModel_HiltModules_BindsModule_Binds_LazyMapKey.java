package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts;

public final class ExtractsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the view model's type referenced for the lazy class key.
   */
  static ExtractsViewModel keepFieldType;

  /**
   * This string is the lookup key and must equal ExtractsViewModel's qualified name.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.ExtractsViewModel";
}
