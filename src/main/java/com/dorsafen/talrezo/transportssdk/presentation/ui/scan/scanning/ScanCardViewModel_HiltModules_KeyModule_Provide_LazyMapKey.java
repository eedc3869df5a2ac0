/*
 * Holds, as a string, the class name that keys the KeyModule map entry for ScanCardViewModel.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning;

public final class ScanCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ScanCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning.ScanCardViewModel";
}
