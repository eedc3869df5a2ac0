/*
 * Class name string keying the marker entry; it matches the binds key string because both name the
 * same class.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile;

public final class ProfileWalkthroughViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile.ProfileWalkthroughViewModel";

  static ProfileWalkthroughViewModel keepFieldType;
}
