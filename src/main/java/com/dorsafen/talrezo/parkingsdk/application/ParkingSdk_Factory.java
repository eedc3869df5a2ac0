/*
 * Builds ParkingSdk for Dagger by combining two managers from this package, a TransactionsManager
 * and a ParkingHelperManager. Each manager is resolved from its own provider at get() time and
 * passed through newInstance to the ParkingSdk constructor.
 */
package com.dorsafen.talrezo.parkingsdk.application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParkingSdk_Factory implements Factory<ParkingSdk> {
  private final Provider<TransactionsManager> transactionsManagerProvider;

  private final Provider<ParkingHelperManager> parkingHelperManagerProvider;

  public ParkingSdk_Factory(Provider<TransactionsManager> transactionsManagerProvider,
      Provider<ParkingHelperManager> parkingHelperManagerProvider) {
    this.transactionsManagerProvider = transactionsManagerProvider;
    this.parkingHelperManagerProvider = parkingHelperManagerProvider;
  }

  @Override
  public ParkingSdk get() {
    // Fetches the transactions manager first and the parking helper manager second, then builds a
    // new ParkingSdk, so every call yields a separate ParkingSdk instance.
    return newInstance(transactionsManagerProvider.get(), parkingHelperManagerProvider.get());
  }

  public static ParkingSdk_Factory create(Provider<TransactionsManager> transactionsManagerProvider,
      Provider<ParkingHelperManager> parkingHelperManagerProvider) {
    return new ParkingSdk_Factory(transactionsManagerProvider, parkingHelperManagerProvider);
  }

  public static ParkingSdk newInstance(TransactionsManager transactionsManager,
      ParkingHelperManager parkingHelperManager) {
    return new ParkingSdk(transactionsManager, parkingHelperManager);
  }
}
