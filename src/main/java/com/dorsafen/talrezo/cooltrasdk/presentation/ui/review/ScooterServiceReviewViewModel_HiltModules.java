/*
 * Registers ScooterServiceReviewViewModel with Hilt. BindsModule adds the instance binding to the
 * ViewModel map under a lazy class key, and KeyModule adds the matching key to the key set that
 * marks the class as injectable.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.review;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScooterServiceReviewViewModel_HiltModules {
  private ScooterServiceReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScooterServiceReviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScooterServiceReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScooterServiceReviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters, so the value is a constant true.
      return true;
    }
  }
}
