/*
 * Registers ProfileMovementsViewModel with Hilt's view-model maps through two Dagger modules.
 * BindsModule puts the view model into the HiltViewModelMap, keyed lazily by its class. KeyModule
 * adds the same class key to the HiltViewModelMap.KeySet map.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileMovementsViewModel_HiltModules {
  private ProfileMovementsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileMovementsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileMovementsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileMovementsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {

      return true;
    }
  }
}
