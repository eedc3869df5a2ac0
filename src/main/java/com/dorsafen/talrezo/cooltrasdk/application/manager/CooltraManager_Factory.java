/*
 * Builds CooltraManager objects for Dagger from four providers, one for each use case the
 * manager's constructor takes. The constructor or create stores the providers, and each get call
 * pulls one value from every provider and passes them to newInstance, which calls the
 * CooltraManager constructor. newInstance can also be called directly with use cases already in
 * hand, bypassing the providers.
 */
package com.dorsafen.talrezo.cooltrasdk.application.manager;

import com.dorsafen.talrezo.cooltrasdk.domain.configuration.usecase.ClearLinkSdkAllDataUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetActiveScooterServiceUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetNearByScootersUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.TerminateScooterUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CooltraManager_Factory implements Factory<CooltraManager> {
  /**
   * Providers are held rather than values, so each get call fetches again; whether that yields a
   * new or a shared use case is decided by the provider, not here.
   */
  private final Provider<GetNearByScootersUseCase> getNearByScootersUseCaseProvider;

  private final Provider<GetActiveScooterServiceUseCase> getActiveScooterServiceUseCaseProvider;

  private final Provider<TerminateScooterUseCase> terminateScooterUseCaseProvider;

  private final Provider<ClearLinkSdkAllDataUseCase> clearLinkSdkAllDataUseCaseProvider;

  public CooltraManager_Factory(
      Provider<GetNearByScootersUseCase> getNearByScootersUseCaseProvider,
      Provider<GetActiveScooterServiceUseCase> getActiveScooterServiceUseCaseProvider,
      Provider<TerminateScooterUseCase> terminateScooterUseCaseProvider,
      Provider<ClearLinkSdkAllDataUseCase> clearLinkSdkAllDataUseCaseProvider) {
    this.getNearByScootersUseCaseProvider = getNearByScootersUseCaseProvider;
    this.getActiveScooterServiceUseCaseProvider = getActiveScooterServiceUseCaseProvider;
    this.terminateScooterUseCaseProvider = terminateScooterUseCaseProvider;
    this.clearLinkSdkAllDataUseCaseProvider = clearLinkSdkAllDataUseCaseProvider;
  }

  @Override
  public CooltraManager get() {
    // Providers are read left to right in the order of the CooltraManager constructor's
    // parameters, so changing that constructor means changing this call, create and newInstance
    // together.
    return newInstance(getNearByScootersUseCaseProvider.get(), getActiveScooterServiceUseCaseProvider.get(), terminateScooterUseCaseProvider.get(), clearLinkSdkAllDataUseCaseProvider.get());
  }

  /**
   * Static equivalent of the public constructor; it does no null checks, so a null provider fails
   * only when get later calls it.
   */
  public static CooltraManager_Factory create(
      Provider<GetNearByScootersUseCase> getNearByScootersUseCaseProvider,
      Provider<GetActiveScooterServiceUseCase> getActiveScooterServiceUseCaseProvider,
      Provider<TerminateScooterUseCase> terminateScooterUseCaseProvider,
      Provider<ClearLinkSdkAllDataUseCase> clearLinkSdkAllDataUseCaseProvider) {
    return new CooltraManager_Factory(getNearByScootersUseCaseProvider, getActiveScooterServiceUseCaseProvider, terminateScooterUseCaseProvider, clearLinkSdkAllDataUseCaseProvider);
  }

  /**
   * Holds no state, so it can build a manager without any factory instance.
   */
  public static CooltraManager newInstance(
      GetNearByScootersUseCase getNearByScootersUseCase,
      GetActiveScooterServiceUseCase getActiveScooterServiceUseCase,
      TerminateScooterUseCase terminateScooterUseCase,
      ClearLinkSdkAllDataUseCase clearLinkSdkAllDataUseCase) {
    return new CooltraManager(getNearByScootersUseCase, getActiveScooterServiceUseCase, terminateScooterUseCase, clearLinkSdkAllDataUseCase);
  }
}
