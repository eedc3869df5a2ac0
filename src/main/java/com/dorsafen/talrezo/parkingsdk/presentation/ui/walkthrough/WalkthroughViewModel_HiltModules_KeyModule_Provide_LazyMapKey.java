/*
 * Holds KeyModule's lazy class key, the same fully qualified name string BindsModule uses, so both
 * map entries share one key.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough;

public final class WalkthroughViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough.WalkthroughViewModel";

  static WalkthroughViewModel keepFieldType;
}
