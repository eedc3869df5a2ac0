package com.dorsafen.talrezo.parkingsdk.presentation.ui.review;

public final class TransactionReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must hold the same name as the binds-side key so both entries refer to one class.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.review.TransactionReviewViewModel";

  /**
   * A reference to refer to {@link TransactionReviewViewModel} by its lazy class key.
   */
  static TransactionReviewViewModel keepFieldType;
}
