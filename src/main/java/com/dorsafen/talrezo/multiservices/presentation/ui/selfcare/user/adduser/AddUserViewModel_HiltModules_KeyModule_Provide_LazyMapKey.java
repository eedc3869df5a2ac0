package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser;

public final class AddUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same key string as the binds entry. Both must name AddUserViewModel exactly.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser.AddUserViewModel";

  static AddUserViewModel keepFieldType;
}
