/*
 * Holds, as a plain string, the class name that keys the KeyModule map entry for
 * TransportsWalkthroughViewModel.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough;

public final class TransportsWalkthroughViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TransportsWalkthroughViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough.TransportsWalkthroughViewModel";
}
