/*
 * Registers NotificationsConfigViewModel with Hilt's ViewModel lookup. KeyModule puts the class
 * into the key set of ViewModels Hilt may create, and BindsModule maps that same class key to the
 * injected ViewModel instance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationsConfigViewModel_HiltModules {
  private NotificationsConfigViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications.NotificationsConfigViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method only declares the mapping, and Dagger supplies the vm argument from its
     * own binding for that type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NotificationsConfigViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationsConfigViewModel vm);
  }
}
