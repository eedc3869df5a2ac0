package com.dorsafen.talrezo.parkingsdk.presentation.ui.session;

public final class ActiveSessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name, since the lazy key is matched by it.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.session.ActiveSessionViewModel";

  /**
   * A reference to refer to {@link ActiveSessionViewModel} by its lazy class key.
   */
  static ActiveSessionViewModel keepFieldType;
}
