/*
 * Adds ConfirmChangeEmailViewModel to Hilt's view model lookup using two Dagger modules that share
 * one class key. BindsModule binds the concrete view model as a ViewModel map value, and KeyModule
 * puts the same key into Hilt's key set.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.confirmchangeemail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConfirmChangeEmailViewModel_HiltModules {
  private ConfirmChangeEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConfirmChangeEmailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmChangeEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConfirmChangeEmailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant marker; the map key carries the meaning.
      return true;
    }
  }
}
