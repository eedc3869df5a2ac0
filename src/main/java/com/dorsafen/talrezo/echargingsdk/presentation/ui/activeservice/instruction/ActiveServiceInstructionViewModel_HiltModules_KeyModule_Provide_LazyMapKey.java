/*
 * Holds the lazy class key string for KeyModule's key-set entry. It names the same class as the
 * BindsModule key.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction;

public final class ActiveServiceInstructionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the BindsModule key string, or the two map entries would no longer
   * refer to the same class.
   */
  public static String lazyClassKeyName = "com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.ActiveServiceInstructionViewModel";

  // Keeps a reference to the keyed class type
  static ActiveServiceInstructionViewModel keepFieldType;
}
