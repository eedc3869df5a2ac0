/*
 * Supplies BindsModule's lazy class key as the view model's fully qualified name string, paired
 * with a field of that type.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough;

public final class WalkthroughViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough.WalkthroughViewModel";

  static WalkthroughViewModel keepFieldType;
}
