/*
 * Registers TrafficCamerasMapViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule maps the class key to the view model binding, and KeyModule adds the same key to the
 * key set with the value true.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrafficCamerasMapViewModel_HiltModules {
  /**
   * The private constructor prevents instances; the outer class only groups the two modules.
   */
  private TrafficCamerasMapViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @LazyClassKey(TrafficCamerasMapViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(TrafficCamerasMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @LazyClassKey(TrafficCamerasMapViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
