/*
 * Keeps the fully qualified name used as BindsModule's lazy class key for LandingPageViewModel,
 * plus a static field of that type.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage;

public final class LandingPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LandingPageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.LandingPageViewModel";
}
