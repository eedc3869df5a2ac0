/*
 * Holds the class name string used as the lazy map key for the binds entry, so the map can be
 * keyed without loading the class.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile;

public final class ProfileWalkthroughViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile.ProfileWalkthroughViewModel";

  static ProfileWalkthroughViewModel keepFieldType;
}
