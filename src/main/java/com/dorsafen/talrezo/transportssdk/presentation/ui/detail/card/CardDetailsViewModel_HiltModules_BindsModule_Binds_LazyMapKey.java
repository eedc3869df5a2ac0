/*
 * Holds the fully qualified class name that serves as the lazy map key for the BindsModule binding
 * of CardDetailsViewModel.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card;

public final class CardDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card.CardDetailsViewModel";

  /**
   * Never assigned here; its declared type ties this holder to CardDetailsViewModel.
   */
  static CardDetailsViewModel keepFieldType;
}
