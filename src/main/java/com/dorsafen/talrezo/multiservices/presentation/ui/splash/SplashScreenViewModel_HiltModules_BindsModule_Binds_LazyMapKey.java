/*
 * Holds the class-name string used as the lazy map key for BindsModule's binding, plus a static
 * field typed as SplashScreenViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.splash;

public final class SplashScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SplashScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.splash.SplashScreenViewModel";
}
