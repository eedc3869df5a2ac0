/*
 * Assembles a ParkingHelperManager for Dagger out of seven parking-helper use cases that read, set
 * and clear prediction data and filters and check eligibility. The constructor and create store
 * one provider per use case. get() resolves all seven and passes them to newInstance, which calls
 * the ParkingHelperManager constructor in the same parameter order. Keeping that order identical
 * across the fields, create, newInstance and the constructor keeps each use case in its matching
 * slot.
 */
package com.dorsafen.talrezo.parkingsdk.application;

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.ClearParkingPredictionFilterUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.ClearParkingPredictionPeriodFilterUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.ClearParkingPredictionsUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingHelperEligibilityUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingPredictionFilterUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingPredictionsUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.SetParkingPredictionFilterUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParkingHelperManager_Factory implements Factory<ParkingHelperManager> {
  /**
   * Providers are stored instead of resolved instances, so nothing is built until get() is called;
   * each field's type matches one ParkingHelperManager constructor parameter.
   */
  private final Provider<GetParkingPredictionsUseCase> getParkingPredictionsUseCaseProvider;

  private final Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterUseCaseProvider;

  private final Provider<GetParkingHelperEligibilityUseCase> getParkingHelperEligibilityUseCaseProvider;

  private final Provider<SetParkingPredictionFilterUseCase> setParkingPredictionFilterUseCaseProvider;

  /**
   * Holds the provider for ClearParkingPredictionPeriodFilterUseCase. It feeds the fifth argument
   * of newInstance, where the parameter is named clearParkingPredictionPeriodFilterUseCase.
   */
  private final Provider<ClearParkingPredictionPeriodFilterUseCase> clearParkingPredictionsPeriodUseCaseProvider;

  /**
   * The two clearing providers here resolve to distinct types, one for the prediction filter and
   * one for predictions, so passing one where the other belongs fails to compile.
   */
  private final Provider<ClearParkingPredictionFilterUseCase> clearParkingPredictionFilterUseCaseProvider;

  private final Provider<ClearParkingPredictionsUseCase> clearParkingPredictionsUseCaseProvider;

  /**
   * Takes the seven providers in the same order as the fields and as newInstance expects; create
   * follows this same order when it calls here.
   */
  public ParkingHelperManager_Factory(
      Provider<GetParkingPredictionsUseCase> getParkingPredictionsUseCaseProvider,
      Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterUseCaseProvider,
      Provider<GetParkingHelperEligibilityUseCase> getParkingHelperEligibilityUseCaseProvider,
      Provider<SetParkingPredictionFilterUseCase> setParkingPredictionFilterUseCaseProvider,
      Provider<ClearParkingPredictionPeriodFilterUseCase> clearParkingPredictionsPeriodUseCaseProvider,
      Provider<ClearParkingPredictionFilterUseCase> clearParkingPredictionFilterUseCaseProvider,
      Provider<ClearParkingPredictionsUseCase> clearParkingPredictionsUseCaseProvider) {
    this.getParkingPredictionsUseCaseProvider = getParkingPredictionsUseCaseProvider;
    this.getParkingPredictionFilterUseCaseProvider = getParkingPredictionFilterUseCaseProvider;
    this.getParkingHelperEligibilityUseCaseProvider = getParkingHelperEligibilityUseCaseProvider;
    this.setParkingPredictionFilterUseCaseProvider = setParkingPredictionFilterUseCaseProvider;
    this.clearParkingPredictionsPeriodUseCaseProvider = clearParkingPredictionsPeriodUseCaseProvider;
    this.clearParkingPredictionFilterUseCaseProvider = clearParkingPredictionFilterUseCaseProvider;
    this.clearParkingPredictionsUseCaseProvider = clearParkingPredictionsUseCaseProvider;
  }

  @Override
  public ParkingHelperManager get() {
    // Every call resolves all seven providers left to right and builds a new ParkingHelperManager.
    // No instance is cached here, so any sharing comes from how the providers behave. A provider
    // that throws stops construction before the constructor runs.
    return newInstance(getParkingPredictionsUseCaseProvider.get(), getParkingPredictionFilterUseCaseProvider.get(), getParkingHelperEligibilityUseCaseProvider.get(), setParkingPredictionFilterUseCaseProvider.get(), clearParkingPredictionsPeriodUseCaseProvider.get(), clearParkingPredictionFilterUseCaseProvider.get(), clearParkingPredictionsUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor for wiring code that prefers a factory method; it stores
   * the providers without resolving any of them.
   */
  public static ParkingHelperManager_Factory create(
      Provider<GetParkingPredictionsUseCase> getParkingPredictionsUseCaseProvider,
      Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterUseCaseProvider,
      Provider<GetParkingHelperEligibilityUseCase> getParkingHelperEligibilityUseCaseProvider,
      Provider<SetParkingPredictionFilterUseCase> setParkingPredictionFilterUseCaseProvider,
      Provider<ClearParkingPredictionPeriodFilterUseCase> clearParkingPredictionsPeriodUseCaseProvider,
      Provider<ClearParkingPredictionFilterUseCase> clearParkingPredictionFilterUseCaseProvider,
      Provider<ClearParkingPredictionsUseCase> clearParkingPredictionsUseCaseProvider) {
    return new ParkingHelperManager_Factory(getParkingPredictionsUseCaseProvider, getParkingPredictionFilterUseCaseProvider, getParkingHelperEligibilityUseCaseProvider, setParkingPredictionFilterUseCaseProvider, clearParkingPredictionsPeriodUseCaseProvider, clearParkingPredictionFilterUseCaseProvider, clearParkingPredictionsUseCaseProvider);
  }

  /**
   * Constructs the manager directly from ready use-case objects, so tests or other wiring can skip
   * providers; get() also delegates here, keeping a single construction path.
   */
  public static ParkingHelperManager newInstance(
      GetParkingPredictionsUseCase getParkingPredictionsUseCase,
      GetParkingPredictionFilterUseCase getParkingPredictionFilterUseCase,
      GetParkingHelperEligibilityUseCase getParkingHelperEligibilityUseCase,
      SetParkingPredictionFilterUseCase setParkingPredictionFilterUseCase,
      ClearParkingPredictionPeriodFilterUseCase clearParkingPredictionPeriodFilterUseCase,
      ClearParkingPredictionFilterUseCase clearParkingPredictionFilterUseCase,
      ClearParkingPredictionsUseCase clearParkingPredictionsUseCase) {
    return new ParkingHelperManager(getParkingPredictionsUseCase, getParkingPredictionFilterUseCase, getParkingHelperEligibilityUseCase, setParkingPredictionFilterUseCase, clearParkingPredictionPeriodFilterUseCase, clearParkingPredictionFilterUseCase, clearParkingPredictionsUseCase);
  }
}
