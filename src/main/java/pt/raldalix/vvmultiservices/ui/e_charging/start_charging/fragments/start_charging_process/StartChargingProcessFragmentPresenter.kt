/*
 * Drives the charging-start screen by mapping four view intents to view states rendered through
 * one merged stream. Prepare and activate both call the interactor with the same activity cache
 * and emit Loading before a step state or an error state. Initialize emits a single Init. The
 * state-update intent listens to activity update events and reports a state only for the step of
 * the charging in progress.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.start_charging.fragments.start_charging_process

import activitycache.ActivityCache
import io.reactivex.Observable
import params.NoParams
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.domain.interactors.e_charging.errors.MobiEServiceNotActivated
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models.EChargingInProgressData
import requests.ServicePrepareRequest
import requests.ServiceUpdateRequest
import startchargingprocess.StartChargingProcessFragmentIntent
import startchargingprocess.StartChargingProcessFragmentViewState

class StartChargingProcessFragmentPresenter(
	private val echargingInteractor: EChargingInteractor

) : BaseVVMultiservicesPresenter<StartChargingProcessFragmentIntent, StartChargingProcessFragmentViewState>() {

	/**
	 * One cache per presenter goes to both activateService and updateService, so whatever the
	 * prepare call leaves in it is still there for a later activate call.
	 */
	private val activityCache = ActivityCache()

	override fun bindIntents() {
		val prepareIntent = intent(StartChargingProcessFragmentIntent::prepare)
			.switchMap { prepareServiceIntent ->
				prepare(prepareServiceIntent)
			}
		val activateIntent = intent(StartChargingProcessFragmentIntent::activate)
			.switchMap { intent ->
				activate(intent)
			}
		val initIntent = intent(StartChargingProcessFragmentIntent::initialize)
			.switchMap {
				initialState()
			}
		val startEchargingActivityStateUpdateIntent =
			intent(StartChargingProcessFragmentIntent::startEchargingActivityStateUpdate)
				.switchMap { intent ->
					startEchargingActivityStateUpdate(intent)
				}
		// All four flows share one render subscription, but each keeps its own switchMap, so a new
		// intent of one kind cancels only the earlier flow of that same kind.
		subscribeViewState(
			Observable.merge(
				prepareIntent,
				activateIntent,
				initIntent,
				startEchargingActivityStateUpdateIntent
			),
			StartChargingProcessFragmentIntent::render
		)
	}

	private fun prepare(data: ServicePrepareRequest): Observable<StartChargingProcessFragmentViewState> {
		return echargingInteractor.activateService(activityCache, data)
			.toObservable()
			.map { activityStep ->
				StartChargingProcessFragmentViewState.PrepareStep(activityStep)
			}.cast(StartChargingProcessFragmentViewState::class.java)
			.startWith(StartChargingProcessFragmentViewState.Loading)
			.onErrorReturn { exception ->
				if (exception is MobiEServiceNotActivated) {
					// A MobiEServiceNotActivated failure gets its own NotActivated state; any
					// other failure in the prepare flow becomes the generic Error.
					StartChargingProcessFragmentViewState.NotActivated

				} else {
					StartChargingProcessFragmentViewState.Error
				}
			}
	}

	private fun activate(data: ServiceUpdateRequest): Observable<StartChargingProcessFragmentViewState> {

		// The single activity step becomes a one-item Observable so that Loading can go before it;
		// any failure collapses to Error and the cause is dropped.
		return echargingInteractor.updateService(
			activityCache,
			data.action,
			data.parameters
		).flatMapObservable { activityStep ->
			Observable.just(StartChargingProcessFragmentViewState.ActivationStep(activityStep))

		}.cast(StartChargingProcessFragmentViewState::class.java)
			.startWith(StartChargingProcessFragmentViewState.Loading)
			.onErrorReturn {
				StartChargingProcessFragmentViewState.Error
			}
	}

	private fun startEchargingActivityStateUpdate(data: EChargingInProgressData): Observable<StartChargingProcessFragmentViewState> {

		return echargingInteractor.getActivityUpdateEvents(NoParams)
			.toObservable()
			.map { activityStep ->

				// Only updates for the step of the charging in progress carry a state
				if (activityStep.id == data.eChargingOnGoingServices.eChargingServiceData.activityStep?.activityStepId) {
					// With an in-progress step id of 7, an event with id 7 emits its state and an
					// event with id 8 yields UpdatesLoading.
					StartChargingProcessFragmentViewState.UpdatesStep(activityStep.state)

				} else {
					StartChargingProcessFragmentViewState.UpdatesLoading

				}

			}.cast(StartChargingProcessFragmentViewState::class.java)
			.startWith(StartChargingProcessFragmentViewState.UpdatesLoading)
			.onErrorReturn {
				// Unlike prepare and activate, the update error state keeps the throwable itself.
				StartChargingProcessFragmentViewState.UpdatesError(it)
			}
	}

	private fun initialState(): Observable<StartChargingProcessFragmentViewState> {

		// Init is emitted once, with no Loading before it.
		return Observable.just(StartChargingProcessFragmentViewState.Init)

	}
}
