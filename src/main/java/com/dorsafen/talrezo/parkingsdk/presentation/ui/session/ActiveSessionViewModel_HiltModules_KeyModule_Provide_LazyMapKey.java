package com.dorsafen.talrezo.parkingsdk.presentation.ui.session;

public final class ActiveSessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must hold the same name as the binds-side key so both entries refer to one class.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.session.ActiveSessionViewModel";

  /**
   * A reference to refer to {@link ActiveSessionViewModel} by its lazy class key.
   */
  static ActiveSessionViewModel keepFieldType;
}
