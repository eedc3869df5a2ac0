/*
 * Drives an upsell screen by publishing one UpsellUiState through a StateFlow that the view
 * observes. checkServiceStatus reads the digital services once with a remote sync. If the given
 * service has no available profiles, it hands off to loadSubscriptionInformation, which turns the
 * subscription info into a Data state or maps known exceptions to NoUpsell, ActivationRequired or
 * ReActivationRequired. setSelectedVehicle stores a choice in the current state, and addAdditive
 * reads it back, so a vehicle must be selected before adding. Every write goes through
 * updateState, so the most recent write is what observers see.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfilesAssociatedWith
import com.dorsafen.talrezo.coresdk.domain.account.exception.ServiceActivationRequiredException
import com.dorsafen.talrezo.coresdk.domain.account.exception.ServiceAvailableException
import com.dorsafen.talrezo.coresdk.domain.account.exception.ServiceReActivationRequiredException
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.service.usecase.ReactivateDigitalServiceUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.AddAdditiveUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetModalitySubscriptionInfoUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellUiState.ActivationRequired
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellUiState.AddAdditiveSuccess
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellUiState.Data
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellUiState.Error
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellUiState.InitialLoading
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellUiState.NoUpsell
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellUiState.None
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellUiState.ReActivationRequired
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellUiState.ReactivateSuccess
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.mapper.VehicleUiMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * The injected dispatcher is applied only in checkServiceStatus. The other use-case flows here are
 * collected in viewModelScope without a flowOn.
 */
class UpsellViewModel @Inject constructor(
  private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
  private val getModalitySubscriptionInfoUseCase: GetModalitySubscriptionInfoUseCase,
  private val reactivateDigitalServiceUseCase: ReactivateDigitalServiceUseCase,
  private val addAdditiveUseCase: AddAdditiveUseCase,
  internal val vehicleUiMapper: VehicleUiMapper,
  private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

  /**
   * Starts at InitialLoading so observers get a loading state before any check has run.
   */
  private val _upsellUiState: MutableStateFlow<UpsellUiState> =
    MutableStateFlow(InitialLoading)
  val upsellUiState: StateFlow<UpsellUiState> = _upsellUiState.asStateFlow()

  /**
   * Reads the value at call time, so setSelectedVehicle and addAdditive act on whatever state was
   * published last, including a loading or error state.
   */
  private val currentState: UpsellUiState
    get() = _upsellUiState.value

  /**
   * Single write point for the state. Writes can come from the IO dispatcher as well as the main
   * thread.
   */
  internal fun updateState(newState: UpsellUiState) {
    _upsellUiState.value = newState
  }

  /**
   * Checks the current service status of the given [serviceType].
   *
   * This function triggers a flow of data that:
   * - Performs a remote sync to fetch the most recent digital services info using [getDigitalServicesUseCase].
   * - Takes the first emission and checks if the provided [serviceType] has any associated profiles.
   * - If no profiles are available, it proceeds to load subscription information.
   * - If profiles exist, it shows the "no upsell" state.
   *
   * The flow handles:
   * - Initializing the loading state.
   * - Catching any error and publishing it as an [Error] state.
   *
   * @param serviceType The digital service to check status for.
   */
  fun checkServiceStatus(serviceType: DigitalServiceType) {
    viewModelScope.launch {
      // take(1) keeps only the first emission, so later updates from the services flow do not
      // trigger the check again, and collection ends after one result.
      getDigitalServicesUseCase.execute(
        CacheMode.REMOTE_SYNC_MODE
      ).take(count = 1)
        .onStart {
          // This sits upstream of flowOn, so it runs on ioDispatcher before the use case is
          // collected.
          updateState(InitialLoading)
        }.catch {
          // catch sits before map, so it handles failures from the use case and onStart only.
          // After publishing Error the flow completes with no value, and collect never runs.
          updateState(Error(it))
        }.map {
          val dataProfiles = it.findProfilesAssociatedWith(serviceType)
          // True means no profile is available. For example, a null result or an empty
          // availableProfiles list gives true and loads subscription info, while one profile gives
          // false and shows NoUpsell.
          dataProfiles?.availableProfiles.orEmpty().isEmpty()
        }
        .flowOn(ioDispatcher)
        .collect {
          if (it) {
            // Starts its own coroutine, so this collect returns without waiting for the
            // subscription info.
            loadSubscriptionInformation(serviceType)
          } else {
            updateState(NoUpsell)
          }
        }
    }
  }

  /**
   * Collects the subscription information for [serviceTypeId].
   *
   * Publishes corresponding state changes (data, no upsell, activation required, error).
   */
  internal fun loadSubscriptionInformation(serviceTypeId: DigitalServiceType) {
    viewModelScope.launch {
      getModalitySubscriptionInfoUseCase.execute(serviceTypeId.id)
        .catch {
          // Exceptions are mapped by type. Only unrecognised ones become an Error state.
          when (it) {
            is ServiceAvailableException -> updateState(NoUpsell)
            is ServiceActivationRequiredException -> updateState(ActivationRequired)
            is ServiceReActivationRequiredException -> updateState(ReActivationRequired)
            else -> updateState(Error(it))
          }
        }
        .collect { data ->
          updateState(
            Data(
              serviceTypeId = serviceTypeId.id,
              textTitle = data.textTitle,
              textCenter = data.textCenter,
              textBottom = data.textBottom,
              benefits = data.benefits,
              vehicles = vehicleUiMapper.mapUpsellVehiclesData(data.vehicles),
              actionType = data.action
            )
          )
        }
    }
  }

  fun setSelectedVehicle(vehicle: UpsellSelectedVehicle) {
    // The new state is derived from whichever state is current, so the result depends on what
    // setCurrentVehicle returns for that state.
    updateState(currentState.setCurrentVehicle(vehicle))
  }

  fun addAdditive() {
    viewModelScope.launch {
      // With no selected vehicle, nothing is called and the state is left unchanged.
      currentState.selectedVehicle?.let { vehicle ->
        addAdditiveFromId(vehicle.id)
      }
    }
  }

  private suspend fun addAdditiveFromId(id: String) {
    addAdditiveUseCase.execute(id)
      .onStart { updateState(UpsellUiState.Loading) }
      .catch {
        updateState(Error(it))
      }
      .collect {
        // Every emission from the use case publishes the same success state.
        updateState(AddAdditiveSuccess)
      }
  }

  fun reactivateService(serviceTypeId: DigitalServiceType) {
    viewModelScope.launch {
      // No loading state is published first, so the previous state stays visible until the result
      // arrives.
      reactivateDigitalServiceUseCase.execute(serviceTypeId.id)
        .catch {
          updateState(Error(it))
        }
        .collect {
          updateState(ReactivateSuccess)
        }
    }
  }

  /**
   * Resets the upsell state to [None].
   */
  fun reset() {
    updateState(None)
  }
}
