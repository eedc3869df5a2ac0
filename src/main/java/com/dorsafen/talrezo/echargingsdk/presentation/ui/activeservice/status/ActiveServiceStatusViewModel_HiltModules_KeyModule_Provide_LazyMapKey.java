/*
 * Keeps the view model's fully qualified class name as the KeyModule lazy key, next to an
 * unassigned field of that type.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status;

public final class ActiveServiceStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ActiveServiceStatusViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status.ActiveServiceStatusViewModel";
}
