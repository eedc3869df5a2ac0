/*
 * Records AboutViewModel's class name as a lazy map key and keeps its type referenced.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.about;

public final class AboutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.about.AboutViewModel";

  static AboutViewModel keepFieldType;
}
