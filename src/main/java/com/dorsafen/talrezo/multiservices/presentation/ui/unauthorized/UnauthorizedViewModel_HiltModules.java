/*
 * Registers UnauthorizedViewModel with Hilt's view model maps through two Dagger modules that
 * share a lazy class key. KeyModule adds a boolean marker to the key set, and BindsModule maps the
 * same key to the view model, typed as ViewModel.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.unauthorized;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UnauthorizedViewModel_HiltModules {
  private UnauthorizedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UnauthorizedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UnauthorizedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UnauthorizedViewModel vm);
  }
}
