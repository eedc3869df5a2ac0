package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument;

public final class ExtractDocumentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model's type referenced for the lazy class key.
   */
  static ExtractDocumentViewModel keepFieldType;

  /**
   * This string is the lookup key and must equal ExtractDocumentViewModel's fully qualified class
   * name.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument.ExtractDocumentViewModel";
}
