package com.dorsafen.talrezo.cooltrasdk.presentation.ui.review;

/**
 * A class to represent an ideal lazy map key.
 */
public final class ScooterServiceReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The qualified class name.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.cooltrasdk.presentation.ui.review.ScooterServiceReviewViewModel";

  /**
   * Ties the key string to the real class. If ScooterServiceReviewViewModel is renamed or moved,
   * lazyClassKeyName must change to match.
   */
  static ScooterServiceReviewViewModel keepFieldType;
}
