/*
 * Carries the KeyModule key's class name as a string, alongside an always-null field typed as
 * UnauthorizedViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.unauthorized;

public final class UnauthorizedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UnauthorizedViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.unauthorized.UnauthorizedViewModel";
}
