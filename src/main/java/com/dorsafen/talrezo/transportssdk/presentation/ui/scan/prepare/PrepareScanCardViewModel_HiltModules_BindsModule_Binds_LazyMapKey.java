/*
 * Holds, as a plain string, the class name that keys the BindsModule map entry for
 * PrepareScanCardViewModel.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare;

public final class PrepareScanCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PrepareScanCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare.PrepareScanCardViewModel";
}
