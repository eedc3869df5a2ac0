/*
 * Registers ParkingHistoryViewModel with Hilt's ViewModel map in two parts. BindsModule maps the
 * class key to the ViewModel instance, and KeyModule adds a true marker under the same key to the
 * key set, so both entries must use the same LazyClassKey.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that register {@link ParkingHistoryViewModel} in the ViewModel multibinding map.
 */
public final class ParkingHistoryViewModel_HiltModules {
  private ParkingHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed, because the ViewModel itself is bound as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ParkingHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ParkingHistoryViewModel viewModel);
  }

  @dagger.Module
  public final static class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ParkingHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Marker entry keyed by the ViewModel class
      return true;
    }
  }
}
