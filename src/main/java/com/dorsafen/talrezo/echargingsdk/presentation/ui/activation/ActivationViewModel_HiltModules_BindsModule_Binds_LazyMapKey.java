package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation;

public final class ActivationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal ActivationViewModel's fully qualified name. Renaming or moving the class requires
   * updating this string.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.ActivationViewModel";

  // Keeps a reference to the keyed class type
  static ActivationViewModel keepFieldType;
}
