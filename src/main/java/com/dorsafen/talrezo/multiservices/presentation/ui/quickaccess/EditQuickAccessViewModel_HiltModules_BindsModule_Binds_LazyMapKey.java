package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess;

// Holds the view model class name used as the lazy class map key.
public final class EditQuickAccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The field type ties the key string to the real class; never assigned.
   */
  static EditQuickAccessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess.EditQuickAccessViewModel";
}
