/*
 * Keeps the view model's fully qualified class name as the BindsModule lazy key, next to an
 * unassigned field of that type.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review;

public final class ActiveServiceReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ActiveServiceReviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review.ActiveServiceReviewViewModel";
}
