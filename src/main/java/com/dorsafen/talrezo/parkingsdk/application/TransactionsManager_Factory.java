/*
 * Builds a TransactionsManager for Dagger from four use cases: fetching one parking transaction,
 * fetching parking history, and clearing stored user data for transactions and for vehicles. The
 * providers are kept until get() runs. get() resolves them in field order and passes the results
 * through newInstance to the constructor.
 */
package com.dorsafen.talrezo.parkingsdk.application;

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.ClearTransactionsUserDataUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingHistoryUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingTransactionUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.ClearVehiclesUserDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransactionsManager_Factory implements Factory<TransactionsManager> {
  private final Provider<GetParkingTransactionUseCase> getParkingTransactionUseCaseProvider;

  private final Provider<GetParkingHistoryUseCase> getParkingHistoryUseCaseProvider;

  private final Provider<ClearTransactionsUserDataUseCase> clearTransactionsUserDataUseCaseProvider;

  /**
   * This clear-data use case comes from the vehicles domain package and is the same type
   * VehiclesManager_Factory takes. Whether both managers get one shared instance depends on the
   * injected providers.
   */
  private final Provider<ClearVehiclesUserDataUseCase> clearVehiclesUserDataUseCaseProvider;

  public TransactionsManager_Factory(
      Provider<GetParkingTransactionUseCase> getParkingTransactionUseCaseProvider,
      Provider<GetParkingHistoryUseCase> getParkingHistoryUseCaseProvider,
      Provider<ClearTransactionsUserDataUseCase> clearTransactionsUserDataUseCaseProvider,
      Provider<ClearVehiclesUserDataUseCase> clearVehiclesUserDataUseCaseProvider) {
    this.getParkingTransactionUseCaseProvider = getParkingTransactionUseCaseProvider;
    this.getParkingHistoryUseCaseProvider = getParkingHistoryUseCaseProvider;
    this.clearTransactionsUserDataUseCaseProvider = clearTransactionsUserDataUseCaseProvider;
    this.clearVehiclesUserDataUseCaseProvider = clearVehiclesUserDataUseCaseProvider;
  }

  @Override
  public TransactionsManager get() {
    // Resolves the four providers left to right on each call and returns a fresh
    // TransactionsManager; nothing is cached in this factory.
    return newInstance(getParkingTransactionUseCaseProvider.get(), getParkingHistoryUseCaseProvider.get(), clearTransactionsUserDataUseCaseProvider.get(), clearVehiclesUserDataUseCaseProvider.get());
  }

  /**
   * Only stores the providers without calling them, so creating the factory constructs none of the
   * use cases.
   */
  public static TransactionsManager_Factory create(
      Provider<GetParkingTransactionUseCase> getParkingTransactionUseCaseProvider,
      Provider<GetParkingHistoryUseCase> getParkingHistoryUseCaseProvider,
      Provider<ClearTransactionsUserDataUseCase> clearTransactionsUserDataUseCaseProvider,
      Provider<ClearVehiclesUserDataUseCase> clearVehiclesUserDataUseCaseProvider) {
    return new TransactionsManager_Factory(getParkingTransactionUseCaseProvider, getParkingHistoryUseCaseProvider, clearTransactionsUserDataUseCaseProvider, clearVehiclesUserDataUseCaseProvider);
  }

  /**
   * Accepts already built use cases in the constructor's parameter order, letting callers skip the
   * providers entirely.
   */
  public static TransactionsManager newInstance(
      GetParkingTransactionUseCase getParkingTransactionUseCase,
      GetParkingHistoryUseCase getParkingHistoryUseCase,
      ClearTransactionsUserDataUseCase clearTransactionsUserDataUseCase,
      ClearVehiclesUserDataUseCase clearVehiclesUserDataUseCase) {
    return new TransactionsManager(getParkingTransactionUseCase, getParkingHistoryUseCase, clearTransactionsUserDataUseCase, clearVehiclesUserDataUseCase);
  }
}
