package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser;

public final class EditUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same key string as the binds entry. Both must name EditUserViewModel exactly.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser.EditUserViewModel";

  static EditUserViewModel keepFieldType;
}
