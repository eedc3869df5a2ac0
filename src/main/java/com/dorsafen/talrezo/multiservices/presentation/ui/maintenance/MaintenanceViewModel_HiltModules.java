/*
 * Registers MaintenanceViewModel with Hilt's view model lookup. BindsModule binds the view model
 * into the map of view model providers under its lazy class key. KeyModule puts the same key,
 * mapped to true, into the key set that Hilt checks.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.maintenance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MaintenanceViewModel_HiltModules {
  private MaintenanceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MaintenanceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MaintenanceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MaintenanceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
