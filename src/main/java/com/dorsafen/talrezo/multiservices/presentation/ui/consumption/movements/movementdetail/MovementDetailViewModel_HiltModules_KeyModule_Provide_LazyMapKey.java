/*
 * Holds the KeyModule map key as the same class name string, with a field typed to
 * MovementDetailViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.movementdetail;

@SuppressWarnings("nullness")
public final class MovementDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MovementDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.movementdetail.MovementDetailViewModel";
}
