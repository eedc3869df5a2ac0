/*
 * Two Dagger modules register SOSViewModel with Hilt's view model support under one lazy class
 * key. One module binds the instance and the other enters the key.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.sos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SOSViewModel_HiltModules {
  private SOSViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes SOSViewModel as a ViewModel in the HiltViewModelMap.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        SOSViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SOSViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true carries no meaning; what counts is that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        SOSViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
