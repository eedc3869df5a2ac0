package com.dorsafen.talrezo.transportssdk.presentation.ui.load.review;

public final class ReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must equal ReviewViewModel's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.transportssdk.presentation.ui.load.review.ReviewViewModel";

  // Keeps a reference to the view model type.
  static ReviewViewModel keepFieldType;
}
