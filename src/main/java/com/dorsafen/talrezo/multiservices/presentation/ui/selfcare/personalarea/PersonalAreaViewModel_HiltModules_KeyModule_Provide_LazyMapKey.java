/*
 * Supplies the class-name string for the KeyModule lazy map key, and a field typed as
 * PersonalAreaViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.personalarea;

public final class PersonalAreaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PersonalAreaViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.personalarea.PersonalAreaViewModel" ;
}
