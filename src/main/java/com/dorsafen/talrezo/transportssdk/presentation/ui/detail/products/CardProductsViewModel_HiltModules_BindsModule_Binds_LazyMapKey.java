/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule binding of
 * CardProductsViewModel.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products;

public final class CardProductsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products.CardProductsViewModel";

  /**
   * Never assigned here; its declared type alone ties this holder to CardProductsViewModel.
   */
  static CardProductsViewModel keepFieldType;
}
