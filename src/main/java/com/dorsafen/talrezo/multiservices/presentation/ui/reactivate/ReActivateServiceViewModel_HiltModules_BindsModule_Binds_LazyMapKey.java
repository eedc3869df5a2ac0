package com.dorsafen.talrezo.multiservices.presentation.ui.reactivate;

// Holds the view model class name used as the lazy class map key.
public final class ReActivateServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The field type ties the key string to the real class; never assigned.
   */
  static ReActivateServiceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.reactivate.ReActivateServiceViewModel";
}
