/*
 * Registers CollaboratorDiscountViewModel with Hilt's view model lookup. BindsModule supplies the
 * instance into the HiltViewModelMap under the class key. KeyModule adds the same key to the key
 * set so the class counts as available.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.collaborator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollaboratorDiscountViewModel_HiltModules {
  private CollaboratorDiscountViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposing the concrete class as ViewModel makes it retrievable by its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CollaboratorDiscountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CollaboratorDiscountViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here, so the value is a constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CollaboratorDiscountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
