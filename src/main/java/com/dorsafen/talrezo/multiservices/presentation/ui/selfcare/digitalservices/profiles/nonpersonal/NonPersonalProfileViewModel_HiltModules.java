/*
 * Registers NonPersonalProfileViewModel for Hilt's view model lookup through two map entries keyed
 * by the same class. BindsModule maps the key to the view model itself, and KeyModule adds the
 * same key with the value true to the key set Hilt uses to tell which view models can be injected.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NonPersonalProfileViewModel_HiltModules {
  private NonPersonalProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        NonPersonalProfileViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(NonPersonalProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        NonPersonalProfileViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
