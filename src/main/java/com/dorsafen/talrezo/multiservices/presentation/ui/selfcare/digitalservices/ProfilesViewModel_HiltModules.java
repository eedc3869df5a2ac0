/*
 * Registers ProfilesViewModel for Hilt's view model lookup through two map entries under one class
 * key. BindsModule maps the key to the view model itself, and KeyModule puts the same key with the
 * value true into the key set Hilt checks to know that this view model is injectable.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfilesViewModel_HiltModules {
  private ProfilesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ProfilesViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ProfilesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ProfilesViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
