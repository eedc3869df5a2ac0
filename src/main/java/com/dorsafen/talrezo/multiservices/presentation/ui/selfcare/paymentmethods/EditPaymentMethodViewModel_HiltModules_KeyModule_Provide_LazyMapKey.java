/*
 * Supplies the class-name string for the KeyModule lazy map key, and a field typed as
 * EditPaymentMethodViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods;

public final class EditPaymentMethodViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EditPaymentMethodViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods.EditPaymentMethodViewModel" ;
}
