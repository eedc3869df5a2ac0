/*
 * Hilt modules that register CreateAccountViewModel: BindsModule puts the instance binding into
 * Hilt's ViewModel map under the view model's class key, and KeyModule adds a matching true entry
 * to the key set Hilt checks for injectable view models.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateAccountViewModel_HiltModules {
  private CreateAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
