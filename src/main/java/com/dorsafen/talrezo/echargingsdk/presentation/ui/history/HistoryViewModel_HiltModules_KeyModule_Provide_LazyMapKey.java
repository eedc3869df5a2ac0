/*
 * Stores HistoryViewModel's fully qualified class name as the string form of KeyModule's lazy
 * class key.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history;

public final class HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.history.HistoryViewModel";

  static HistoryViewModel keepFieldType;
}
