/*
 * Keeps the BindsModule class key as a name string, with a field typed to the view model.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.collaborator;

@SuppressWarnings("nullness")
public final class CollaboratorDiscountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CollaboratorDiscountViewModel keepFieldType;

  /**
   * Has to match the view model's fully qualified class name for the key to resolve.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.multiservices.presentation.ui.discount.collaborator.CollaboratorDiscountViewModel";
}
