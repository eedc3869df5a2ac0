package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser;

public final class EditUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal EditUserViewModel's fully qualified name, because the lazy map is keyed by this
   * string.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser.EditUserViewModel";

  static EditUserViewModel keepFieldType;
}
