/*
 * Holds BindsModule's lazy key as the class name string, plus an always-null field typed as
 * InitialWalkthroughViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.initial;

public final class InitialWalkthroughViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InitialWalkthroughViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.initial.InitialWalkthroughViewModel";
}
