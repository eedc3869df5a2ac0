/*
 * Registers StationSelectionViewModel in Hilt's view model maps in two parts. KeyModule puts a
 * true entry keyed by the class into the key set, marking the class as an injectable view model.
 * BindsModule binds the concrete class as a ViewModel into the view model map under the same class
 * key, so both maps find it by one key.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StationSelectionViewModel_HiltModules {
  private StationSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StationSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StationSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StationSelectionViewModel vm);
  }
}
