package com.dorsafen.talrezo.parkingsdk.presentation.ui.review;

public final class TransactionReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name, since the lazy key is matched by this
   * string.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.review.TransactionReviewViewModel";

  /**
   * A reference to refer to {@link TransactionReviewViewModel} by its lazy class key.
   */
  static TransactionReviewViewModel keepFieldType;
}
