/*
 * Registers EditQuickAccessViewModel with Hilt's view model lookup. BindsModule places the view
 * model into the ViewModel map under a lazy class key. KeyModule contributes the same key, with
 * the value true, to the key set map.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditQuickAccessViewModel_HiltModules {
  private EditQuickAccessViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditQuickAccessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditQuickAccessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditQuickAccessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
