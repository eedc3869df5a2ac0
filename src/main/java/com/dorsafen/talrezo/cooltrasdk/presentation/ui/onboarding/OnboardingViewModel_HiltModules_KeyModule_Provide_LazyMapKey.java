package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding;

/**
 * A class to represent an ideal lazy map key.
 */
public final class OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The qualified class name.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.OnboardingViewModel";

  /**
   * Ties the key string to the real class. If OnboardingViewModel is renamed or moved,
   * lazyClassKeyName must change to match.
   */
  static OnboardingViewModel keepFieldType;
}
