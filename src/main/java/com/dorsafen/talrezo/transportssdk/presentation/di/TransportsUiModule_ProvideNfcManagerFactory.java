/*
 * Supplies an NfcManager to the dependency graph by taking a Context from the injected provider
 * and passing it to TransportsUiModule.INSTANCE.provideNfcManager. Both get() and the static
 * provideNfcManager run through that same call, so every caller gets the same null check.
 */
package com.dorsafen.talrezo.transportssdk.presentation.di;

import android.content.Context;

import com.dorsafen.commons.core.presentation.nfc.NfcManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TransportsUiModule_ProvideNfcManagerFactory implements Factory<NfcManager> {
  /**
   * Queried on every get() call; the factory holds only this provider, never a Context of its own.
   */
  private final Provider<Context> contextProvider;

  public TransportsUiModule_ProvideNfcManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NfcManager get() {
    return provideNfcManager(contextProvider.get());
  }

  public static TransportsUiModule_ProvideNfcManagerFactory create(
      Provider<Context> contextProvider) {
    return new TransportsUiModule_ProvideNfcManagerFactory(contextProvider);
  }

  public static NfcManager provideNfcManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // failure shows up at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(TransportsUiModule.INSTANCE.provideNfcManager(context));
  }
}
