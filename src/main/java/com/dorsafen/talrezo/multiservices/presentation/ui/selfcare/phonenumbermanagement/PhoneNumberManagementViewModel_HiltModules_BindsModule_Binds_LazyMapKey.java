/*
 * Supplies the class-name string for the BindsModule lazy map key, and a field typed as
 * PhoneNumberManagementViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.phonenumbermanagement;

public final class PhoneNumberManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PhoneNumberManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.phonenumbermanagement.PhoneNumberManagementViewModel" ;
}
