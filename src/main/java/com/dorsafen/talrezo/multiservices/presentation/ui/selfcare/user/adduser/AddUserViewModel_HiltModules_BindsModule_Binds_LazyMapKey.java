package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser;

public final class AddUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal AddUserViewModel's fully qualified name, because the lazy map is keyed by this
   * string.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser.AddUserViewModel";

  static AddUserViewModel keepFieldType;
}
