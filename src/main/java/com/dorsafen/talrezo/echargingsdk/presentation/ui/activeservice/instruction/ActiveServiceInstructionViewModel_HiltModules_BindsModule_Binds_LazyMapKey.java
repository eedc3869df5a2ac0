/*
 * Holds the string form of the lazy class key that BindsModule uses for
 * ActiveServiceInstructionViewModel.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction;

public final class ActiveServiceInstructionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, so it has to change if the class moves or is
   * renamed.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.ActiveServiceInstructionViewModel";

  // Keeps a reference to the keyed class type
  static ActiveServiceInstructionViewModel keepFieldType;
}
