/*
 * Holds, as a plain string, the class name that keys the BindsModule map entry for
 * TransportsWalkthroughViewModel.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough;

public final class TransportsWalkthroughViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TransportsWalkthroughViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough.TransportsWalkthroughViewModel";
}
