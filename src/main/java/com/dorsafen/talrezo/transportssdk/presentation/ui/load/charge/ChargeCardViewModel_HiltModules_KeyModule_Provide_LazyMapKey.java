package com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge;

public final class ChargeCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must equal ChargeCardViewModel's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge.ChargeCardViewModel";

  // Keeps a reference to the view model type.
  static ChargeCardViewModel keepFieldType;
}
