/*
 * Builds PrepareScanCardViewModel instances for Dagger. The factory holds one provider per
 * constructor argument. Each get() call pulls an NfcManager and an NfcStatusListener from those
 * providers and passes them to newInstance, which calls the constructor.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare;

import com.dorsafen.commons.core.presentation.nfc.NfcManager;
import com.dorsafen.commons.core.presentation.nfc.NfcStatusListener;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrepareScanCardViewModel_Factory implements Factory<PrepareScanCardViewModel> {
  private final Provider<NfcManager> nfcManagerProvider;

  private final Provider<NfcStatusListener> nfcStatusListenerProvider;

  public PrepareScanCardViewModel_Factory(Provider<NfcManager> nfcManagerProvider,
      Provider<NfcStatusListener> nfcStatusListenerProvider) {
    this.nfcManagerProvider = nfcManagerProvider;
    this.nfcStatusListenerProvider = nfcStatusListenerProvider;
  }

  @Override
  public PrepareScanCardViewModel get() {
    // The providers are asked only here, on each call, so every get() builds a new view model.
    // Whether its arguments are new objects depends on how each provider is scoped.
    return newInstance(nfcManagerProvider.get(), nfcStatusListenerProvider.get());
  }

  public static PrepareScanCardViewModel_Factory create(Provider<NfcManager> nfcManagerProvider,
      Provider<NfcStatusListener> nfcStatusListenerProvider) {
    return new PrepareScanCardViewModel_Factory(nfcManagerProvider, nfcStatusListenerProvider);
  }

  public static PrepareScanCardViewModel newInstance(NfcManager nfcManager,
      NfcStatusListener nfcStatusListener) {
    return new PrepareScanCardViewModel(nfcManager, nfcStatusListener);
  }
}
