/*
 * Declares two Dagger modules for Hilt's view model lookup. BindsModule puts
 * TrafficCamerasViewModel into the HiltViewModelMap under its class key, and KeyModule adds the
 * same class key to the key set.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrafficCamerasViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being instantiated, so it only groups the
   * two modules.
   */
  private TrafficCamerasViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TrafficCamerasViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TrafficCamerasViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TrafficCamerasViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key matters for this key set entry, and the value is always true.
      return true;
    }
  }
}
