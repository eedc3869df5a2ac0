package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditUserViewModel_HiltModules {
  private EditUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds EditUserViewModel to the class-keyed ViewModel map, where the Hilt view model factory
     * looks it up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EditUserViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts EditUserViewModel's key in the key map. The value is always true; only the key's presence
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditUserViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
