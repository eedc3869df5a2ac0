/*
 * Keeps the view model's fully qualified class name as the BindsModule lazy key, next to an
 * unassigned field of that type.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status;

public final class ActiveServiceStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ActiveServiceStatusViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status.ActiveServiceStatusViewModel";
}
