/*
 * Uses the same class name string as the BindsModule key holder, so both map entries share one
 * key.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.payment;

public final class PaymentMethodProblemViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.payment.PaymentMethodProblemViewModel";

  static PaymentMethodProblemViewModel keepFieldType;
}
