/*
 * Holds the profile view model's fully qualified class name as the lazy class key string for
 * KeyModule.provide, with a static field typed as that view model.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.profile;

public final class ProfileMovementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileMovementsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.profile.ProfileMovementsViewModel";
}
