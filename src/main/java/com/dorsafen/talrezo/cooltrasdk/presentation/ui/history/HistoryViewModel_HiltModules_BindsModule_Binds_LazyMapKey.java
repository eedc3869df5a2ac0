/*
 * Holds the HistoryViewModel class name as the lazy class key string for the binds module's map
 * entry.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.history;

public final class HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.cooltrasdk.presentation.ui.history.HistoryViewModel";
}
