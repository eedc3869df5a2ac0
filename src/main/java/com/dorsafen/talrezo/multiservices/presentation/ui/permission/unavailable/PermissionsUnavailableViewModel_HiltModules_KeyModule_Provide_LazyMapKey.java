package com.dorsafen.talrezo.multiservices.presentation.ui.permission.unavailable;

// Holds the view model class name used as the lazy class map key.
public final class PermissionsUnavailableViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The field type ties the key string to the real class; it is never assigned.
   */
  static PermissionsUnavailableViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.permission.unavailable.PermissionsUnavailableViewModel";
}
