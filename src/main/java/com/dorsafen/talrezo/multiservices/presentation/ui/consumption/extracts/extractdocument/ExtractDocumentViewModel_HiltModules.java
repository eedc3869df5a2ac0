package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules which {@link Binds} the type {@link ExtractDocumentViewModel} to the key in {@link ExtractDocumentViewModel_HiltModules.KeyModule#provide} for use in a
 * {@link ViewModel} map.
 */
public final class ExtractDocumentViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two modules.
   */
  private ExtractDocumentViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The value is always true, so only the presence of the ExtractDocumentViewModel key carries
     * meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ExtractDocumentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Puts the view model into the ViewModel map under the same class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ExtractDocumentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExtractDocumentViewModel viewModel);
  }
}
