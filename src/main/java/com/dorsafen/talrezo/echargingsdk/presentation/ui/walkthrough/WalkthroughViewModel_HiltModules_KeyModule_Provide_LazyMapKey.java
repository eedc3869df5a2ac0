/*
 * Holds the string used as the lazy map key for the KeyModule entry. It must match
 * WalkthroughViewModel's fully qualified name.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough;

public final class WalkthroughViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WalkthroughViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough.WalkthroughViewModel";
}
