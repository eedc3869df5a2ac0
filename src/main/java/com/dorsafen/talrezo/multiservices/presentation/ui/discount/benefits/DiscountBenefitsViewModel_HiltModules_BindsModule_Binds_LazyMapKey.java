/*
 * Keeps the BindsModule class key as a name string, plus a field typed to the view model.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits;

@SuppressWarnings("nullness")
public final class DiscountBenefitsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DiscountBenefitsViewModel keepFieldType;

  /**
   * Has to equal the view model's fully qualified class name for the key to match.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits.DiscountBenefitsViewModel";
}
