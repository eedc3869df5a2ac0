/*
 * Supplies the class-name string for the BindsModule lazy map key, and a field typed as
 * EditPaymentMethodViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods;

public final class EditPaymentMethodViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EditPaymentMethodViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods.EditPaymentMethodViewModel" ;
}
