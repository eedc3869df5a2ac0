/*
 * Registers ServiceDetailsViewModel with Hilt's view model lookup. BindsModule adds the view model
 * to the map of view model providers under a lazy class key. KeyModule adds the same key, with the
 * value true, to the key set that Hilt accepts.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ServiceDetailsViewModel_HiltModules {
  private ServiceDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServiceDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServiceDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServiceDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
