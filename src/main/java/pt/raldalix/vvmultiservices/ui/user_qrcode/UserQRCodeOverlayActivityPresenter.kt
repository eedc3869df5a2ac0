/*
 * Drives the user QR code overlay: each initial-loading intent from the view starts one combined
 * account load, and its states are rendered through StateRenderer. The load emits Empty first,
 * then either a Content built from three account calls or an Error carrying the failure.
 */
package pt.raldalix.vvmultiservices.ui.user_qrcode

import benefits.BenefitCode
import io.reactivex.Observable
import io.reactivex.Single
import presenter.MviPresenter
import pt.raldalix.domain.interactors.account.AccountInteractor
import qrcodedata.QrCodeData
import qrcoderequest.QrCodeRequest
import remoteconfig.RemoteConfigInteractor
import userqrcodeoverlay.UserQRCodeOverlayView
import userqrcodeoverlay.UserQRCodeOverlayViewState
import view.StateRenderer

class UserQRCodeOverlayActivityPresenter(
    private val accountInteractor: AccountInteractor,
    private val remoteConfigInteractor: RemoteConfigInteractor
): MviPresenter<UserQRCodeOverlayView, UserQRCodeOverlayViewState>() {

    override fun bindIntents() {
        // switchMap drops an unfinished load when a new intent arrives, so only the latest load's
        // states reach the view.
        val startInitialLoadingViewState = intent(UserQRCodeOverlayView::startInitialLoadingIntent)
            .switchMap { startInitialLoading() }

        bind(startInitialLoadingViewState, StateRenderer::renderViewState)
    }

    private fun startInitialLoading(): Observable<UserQRCodeOverlayViewState> {
        // Single.just reads the remote config flag as soon as this method is called, not on
        // subscription.
        return Single.just(remoteConfigInteractor.showBenefits())
            .flatMapObservable { showBenefits ->
                Single.zip(
                    accountInteractor.getUserAccount(QrCodeRequest),
                    accountInteractor.checkCustomerBenefits(),
                    // The benefit code is only requested when benefits are shown
                    if (showBenefits) accountInteractor.getUserType3() else Single.just(BenefitCode(0L)),
                    { qrcodeData: QrCodeData, showBenefits : Boolean, bpBenefitCode: BenefitCode ->
                        UserQRCodeOverlayViewState.Content(qrcodeData, showBenefits, bpBenefitCode)
                    }
                ).flatMapObservable { Observable.just(it) }
                    .cast(UserQRCodeOverlayViewState::class.java)
                    .startWith(UserQRCodeOverlayViewState.Empty)
                    .onErrorReturn { UserQRCodeOverlayViewState.Error(it) }
            }
    }
}
