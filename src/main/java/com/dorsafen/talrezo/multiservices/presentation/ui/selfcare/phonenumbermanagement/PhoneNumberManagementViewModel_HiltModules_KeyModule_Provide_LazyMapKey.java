/*
 * Supplies the class-name string for the KeyModule lazy map key, and a field typed as
 * PhoneNumberManagementViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.phonenumbermanagement;

public final class PhoneNumberManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PhoneNumberManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.phonenumbermanagement.PhoneNumberManagementViewModel" ;
}
