/*
 * Lazy map key for BindsModule's binding: the view model's class name plus a typed field
 * referencing that class.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create;

public final class CreateAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.CreateAccountViewModel";

  static CreateAccountViewModel keepFieldType;
}
