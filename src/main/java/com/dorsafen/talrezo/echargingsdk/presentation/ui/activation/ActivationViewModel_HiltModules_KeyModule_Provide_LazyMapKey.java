package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation;

public final class ActivationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same string as the binds key; both must name the same class.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.ActivationViewModel";

  // Keeps a reference to the keyed class type
  static ActivationViewModel keepFieldType;
}
