package com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough;

/**
 * A class to represent an ideal lazy map key.
 */
public final class WalkthroughViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The qualified class name.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough.WalkthroughViewModel";

  /**
   * Ties the key string to the real class. If WalkthroughViewModel is renamed or moved,
   * lazyClassKeyName must change to match.
   */
  static WalkthroughViewModel keepFieldType;
}
