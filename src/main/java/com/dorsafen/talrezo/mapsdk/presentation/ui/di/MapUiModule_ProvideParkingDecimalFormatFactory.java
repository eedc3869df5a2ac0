/*
 * Exposes the DecimalFormat returned by MapUiModule's provideParkingDecimalFormat as an injectable
 * dependency, through one shared factory instance.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class MapUiModule_ProvideParkingDecimalFormatFactory implements Factory<DecimalFormat> {
  @Override
  public DecimalFormat get() {
    return provideParkingDecimalFormat();
  }

  public static MapUiModule_ProvideParkingDecimalFormatFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DecimalFormat provideParkingDecimalFormat() {
    // Throws NullPointerException if the module method returns null, so nothing injected through
    // this factory is ever a null formatter.
    return Preconditions.checkNotNullFromProvides(MapUiModule.INSTANCE.provideParkingDecimalFormat());
  }

  private static final class InstanceHolder {
    static final MapUiModule_ProvideParkingDecimalFormatFactory INSTANCE = new MapUiModule_ProvideParkingDecimalFormatFactory();
  }
}
