/*
 * Lazy map key for the binds entry; the string must equal FeedbackViewModel's fully qualified
 * name.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback;

public final class FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FeedbackViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback.FeedbackViewModel";
}
