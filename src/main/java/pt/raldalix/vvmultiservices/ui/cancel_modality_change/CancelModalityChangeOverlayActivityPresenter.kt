/*
 * Presenter that turns two user intents from ConsumptionIntentSource into ConsumptionIntents
 * states, which StateRenderer::render draws. The initial-load intent carries DowngradeInfo and
 * yields InitialLoading, built either from that info or from
 * VehicleIdentifierInteractor.getDowngradeInfo. The action-button intent branches on actionType,
 * either cancelling the downgrade or loading the vehicle identifier. Each chain passes
 * FallbackState.Default to z0 and turns a throwable into an error state in p0.
 */
package pt.raldalix.vvmultiservices.ui.cancel_modality_change

import df0.VehicleIdentifierQuery
import pg.o_2
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.cancel_modality_change.models.DowngradeInfo
import pt.raldalix.vvmultiservices.ui.cancel_modality_change.view.CancelModalityChangeOverlayView
import s00.ConsumptionIntentSource
import s00.ConsumptionIntents
import s10.StateRenderer
import u00.VehicleIdentifierRequest
import u10.BasePresenter

class CancelModalityChangeOverlayActivityPresenter(
  private val vehicleIdentifierInteractor: VehicleIdentifierInteractor
) : BasePresenter<ConsumptionIntentSource, ConsumptionIntents>() {

  override fun configureState() {
    // Both intent chains go together into o_2.h0, and bindState ties the result to
    // StateRenderer::render, so states from loading and from button presses reach the same
    // renderer.
    bindState(
      o_2.h0(
        intent(ConsumptionIntentSource::startInitialLoadingIntent)
          .F0 { intentDowngrade -> startInitialLoading(intentDowngrade) },
        intent(ConsumptionIntentSource::btnActionIntent)
          .F0 { downgradeInfo ->
            selectDowngradeAction(downgradeInfo)
          }
      ),
      StateRenderer::render
    )
  }

  // The downgrade info is only fetched when it was not handed in already.
  private fun startInitialLoading(intentSource: DowngradeInfo): o_2<ConsumptionIntents> {
    return if (intentSource.loadingInfo == null) {
      vehicleIdentifierInteractor.getDowngradeInfo(VehicleIdentifierRequest.DEFAULT, intentSource.vehicleId)
        .n { o_2.d0(ConsumptionIntents.InitialLoading(it)) }
        .k(ConsumptionIntents::class.java)
        .z0(ConsumptionIntents.FallbackState.Default)
        .p0 { throwable -> ConsumptionIntents.LoadError(throwable) }
    } else {
      // The info already at hand is wrapped as InitialLoading without any interactor call. The
      // same k, z0 and p0 steps keep this branch's states alike with the fetched branch.
      o_2.d0(ConsumptionIntents.InitialLoading(intentSource))
        .k(ConsumptionIntents::class.java)
        .z0(ConsumptionIntents.FallbackState.Default)
        .p0 { throwable -> ConsumptionIntents.LoadError(throwable) }
    }
  }

  private fun selectDowngradeAction(intentSource: DowngradeInfo): o_2<ConsumptionIntents> {
    // Only CANCEL_MODALITY_CHANGE cancels; every other action type, including null if actionType
    // allows it, goes to the vehicle identifier lookup.
    return when (intentSource.actionType) {
      CancelModalityChangeOverlayView.ActionType.CANCEL_MODALITY_CHANGE -> cancelDowngradeModality(intentSource)
      else -> getVehicleIdentifier(intentSource)
    }
  }

  private fun cancelDowngradeModality(intentSource: DowngradeInfo): o_2<ConsumptionIntents> {
    // A missing vehicleId yields CancelError at once, without calling the interactor.
    return if (intentSource.vehicleId == null) {
      o_2.d0(ConsumptionIntents.CancelError(intentSource))
    } else {
      // The CancelLoading state passed to d is built from the same DowngradeInfo. On failure the
      // throwable is dropped, and CancelError carries the info instead.
      vehicleIdentifierInteractor.cancelDowngrade(intentSource.vehicleId)
        .d(o_2.d0(ConsumptionIntents.CancelLoading(intentSource)))
        .k(ConsumptionIntents::class.java)
        .z0(ConsumptionIntents.FallbackState.Default)
        .p0 { throwable -> ConsumptionIntents.CancelError(intentSource) }
    }
  }

  /**
   * vehicleId is passed on without a null check, unlike the cancel path, and a failure becomes
   * LoadError carrying the throwable.
   */
  private fun getVehicleIdentifier(intentSource: DowngradeInfo): o_2<ConsumptionIntents> {
    return vehicleIdentifierInteractor.getVehicleIdentifier(
      VehicleIdentifierQuery.DEFAULT,
      intentSource.vehicleId
    ).n { vehicleIdentifier ->
      o_2.d0(ConsumptionIntents.VehicleIdentifierLoaded(vehicleIdentifier))
    }
      .k(ConsumptionIntents::class.java)
      .z0(ConsumptionIntents.FallbackState.Default)
      .p0 { throwable -> ConsumptionIntents.LoadError(throwable) }
  }
}
