/*
 * Records AboutViewModel's class name as the key-set map key, keeping its type referenced.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.about;

public final class AboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.about.AboutViewModel";

  static AboutViewModel keepFieldType;
}
