/*
 * Holds the class-name string that KeyModule's lazy class key refers to, plus a static field typed
 * as HomePageViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.homepage;

public final class HomePageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomePageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.homepage.HomePageViewModel";
}
