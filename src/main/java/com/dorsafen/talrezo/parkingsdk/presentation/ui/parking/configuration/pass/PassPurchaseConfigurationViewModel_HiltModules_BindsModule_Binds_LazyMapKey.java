package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass;

/**
 * A class that uniquely refers to the associated ViewModel.
 */
@SuppressWarnings("unused")
public final class PassPurchaseConfigurationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds a typed reference to the view model class so this key stays tied to it.
   */
  static PassPurchaseConfigurationViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name exactly, since it names the map key.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.PassPurchaseConfigurationViewModel";
}
