/*
 * Creates SessionExpireWorker instances by mixing arguments known only at run time, the
 * application context and the AndroidX WorkerParameters, with a ParkingTransactionRepository taken
 * from a provider. Unlike the other factories here, the class implements no Factory interface,
 * because its get() needs those two arguments from the caller.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.work.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.repository.ParkingTransactionRepository;

import dagger.internal.Provider;

public final class SessionExpireWorker_Factory {
  private final Provider<ParkingTransactionRepository> parkingTransactionRepositoryProvider;

  public SessionExpireWorker_Factory(
      Provider<ParkingTransactionRepository> parkingTransactionRepositoryProvider) {
    this.parkingTransactionRepositoryProvider = parkingTransactionRepositoryProvider;
  }

  public SessionExpireWorker get(
      Context applicationContext,
      WorkerParameters workerParams) {
    // The repository is fetched only when a worker is created. It is passed last, after the
    // caller's context and parameters, to match the constructor's order.
    return newInstance(applicationContext, workerParams, parkingTransactionRepositoryProvider.get());
  }

  public static SessionExpireWorker_Factory create(
      Provider<ParkingTransactionRepository> parkingTransactionRepositoryProvider) {
    return new SessionExpireWorker_Factory(parkingTransactionRepositoryProvider);
  }

  public static SessionExpireWorker newInstance(Context applicationContext,
      WorkerParameters workerParams,
      ParkingTransactionRepository parkingTransactionRepository) {
    return new SessionExpireWorker(applicationContext, workerParams, parkingTransactionRepository);
  }
}
