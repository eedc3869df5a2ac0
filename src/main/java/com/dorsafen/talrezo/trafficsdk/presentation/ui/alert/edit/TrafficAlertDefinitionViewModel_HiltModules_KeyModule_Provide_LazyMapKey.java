/*
 * Holds the view model's fully qualified class name as the lazy key for the key-set entry.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit;

public final class TrafficAlertDefinitionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TrafficAlertDefinitionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit.TrafficAlertDefinitionViewModel";
}
