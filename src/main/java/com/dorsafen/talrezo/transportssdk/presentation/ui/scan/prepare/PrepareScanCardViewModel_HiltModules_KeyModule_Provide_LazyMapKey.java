/*
 * Holds, as a plain string, the class name that keys the KeyModule map entry for
 * PrepareScanCardViewModel.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare;

public final class PrepareScanCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PrepareScanCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare.PrepareScanCardViewModel";
}
