/*
 * Holds, as a string, the class name that keys the BindsModule map entry for ScanCardViewModel.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning;

public final class ScanCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ScanCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning.ScanCardViewModel";
}
