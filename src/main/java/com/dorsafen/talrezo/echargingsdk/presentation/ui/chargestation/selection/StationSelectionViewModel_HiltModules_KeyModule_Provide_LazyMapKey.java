/*
 * Holds StationSelectionViewModel's fully qualified name as a string, the same value as in the
 * BindsModule key class, for KeyModule's lazy class key entry.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection;

public final class StationSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection.StationSelectionViewModel";

  static StationSelectionViewModel keepFieldType;
}
