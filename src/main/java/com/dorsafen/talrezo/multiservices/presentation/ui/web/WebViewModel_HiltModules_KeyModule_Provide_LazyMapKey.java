package com.dorsafen.talrezo.multiservices.presentation.ui.web;

/**
 * Same class name string as the binds key, here keying the key set marker entry.
 */
public final class WebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.web.WebViewModel";

  static WebViewModel keepFieldType;
}
