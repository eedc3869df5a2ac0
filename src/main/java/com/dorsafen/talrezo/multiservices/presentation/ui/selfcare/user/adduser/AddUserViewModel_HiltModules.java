package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddUserViewModel_HiltModules {
  private AddUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds AddUserViewModel to the class-keyed ViewModel map, where the Hilt view model factory
     * looks it up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddUserViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts AddUserViewModel's key in the key map. The value is always true; only the key's presence
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddUserViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
