/*
 * String form of the BindsModule.binds class key; the typed field keeps SOSViewModel referenced.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.sos;

public final class SOSViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SOSViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.map.sos.SOSViewModel";
}
