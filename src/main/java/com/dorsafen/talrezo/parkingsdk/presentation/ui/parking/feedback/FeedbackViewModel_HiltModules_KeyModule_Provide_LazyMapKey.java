/*
 * Lazy map key for the key-set entry; it names the same class as the binds key.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback;

public final class FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FeedbackViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback.FeedbackViewModel";
}
