/*
 * Pairs the BindsModule lazy key string with a static field whose declared type is the same view
 * model.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen;

public final class PermissionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.PermissionsViewModel";

  static PermissionsViewModel keepFieldType;
}
