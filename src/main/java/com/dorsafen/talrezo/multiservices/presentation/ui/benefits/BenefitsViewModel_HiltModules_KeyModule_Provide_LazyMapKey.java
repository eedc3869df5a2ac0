/*
 * Holds BenefitsViewModel's full class name for KeyModule's lazy map key; it must stay equal to
 * that class name.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.benefits;

public final class BenefitsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.benefits.BenefitsViewModel";

  static BenefitsViewModel keepFieldType;
}
