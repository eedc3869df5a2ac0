/*
 * Drives the partner voucher screen through three intents: initial load, voucher download and
 * exchanging a voucher for points. Each intent starts an interactor call whose result becomes a
 * PartnerVoucherViewState. Every action has its own loading, success and error states, so the view
 * can tell which action a state belongs to. The mappers are built once per presenter, and
 * VoucherMapper needs the Context passed to the constructor.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.activities.partner

import android.content.Context
import downloadmapping.DownloadFileMapper
import mvirender.StateRenderer
import partnervouchermapping.RequestMapper
import partnervouchermapping.VoucherMapper
import partnervoucherview.PartnerVoucherIntents
import partnervoucherview.PartnerVoucherViewState
import pg.o_2
import pt.raldalix.domain.interactors.trips_and_benefits.TripsAndBenefitsInteractor
import pt.raldalix.domain.interactors.vouchers.VouchersInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.vouchers.models.PartnerVoucherUI

internal class PartnerVoucherActivityPresenter(
    context: Context,
    private val tripsAndBenefitsInteractor: TripsAndBenefitsInteractor,
    private val vouchersInteractor: VouchersInteractor,
) : BaseVVMultiservicesPresenter<PartnerVoucherIntents, PartnerVoucherViewState>() {

    private val voucherMapper = VoucherMapper(context)
    private val requestMapper = RequestMapper()

    //region intents
    private fun initialLoad() =
        tripsAndBenefitsInteractor.getLoyaltyData(voucherMapper)
            .z()
            .f0 { PartnerVoucherViewState.InitialLoadSuccess(it.data.voucherData) }
            .k(PartnerVoucherViewState::class.java)
            .z0(PartnerVoucherViewState.InitialLoadLoading)
            .p0 { PartnerVoucherViewState.InitialDataError(it) }

    /**
     * The voucher id goes to the interactor unchanged, together with DownloadFileMapper. The
     * success state carries the mapped download result.
     */
    private fun downloadVoucher(voucherId: String) =
        vouchersInteractor.downloadPartnerVoucher(
            DownloadFileMapper,
            voucherId
        )
            .z()
            .f0 { PartnerVoucherViewState.DownloadVoucherSuccess(it) }
            .k(PartnerVoucherViewState::class.java)
            .z0(PartnerVoucherViewState.DownloadVoucherLoading)
            .p0 { PartnerVoucherViewState.DownloadVoucherError(it) }


    /**
     * The success state is a fixed object with no payload, so the view learns only that the
     * exchange went through. The request itself is built from the UI model by requestMapper.
     */
    private fun changeVoucherForPoints(
        partnerVoucher: PartnerVoucherUI
    ) = vouchersInteractor.changeVoucherForPoints(
        requestMapper(partnerVoucher)
    )
        .d(o_2.d0(PartnerVoucherViewState.ChangeVoucherForPointsSuccess))
        .k(PartnerVoucherViewState::class.java)
        .z0(PartnerVoucherViewState.ChangeVoucherForPointsLoading)
        .p0 { PartnerVoucherViewState.ChangeVoucherForPointsError(it) }
    //endregion

    //region intent bindings

    override fun bindIntents() {
        val initialLoadState = intent(PartnerVoucherIntents::initialLoadIntent)
            .F0 { initialLoad() }

        val downloadVoucherState = intent(PartnerVoucherIntents::downloadVoucherIntent)
            .F0 { voucherId -> downloadVoucher(voucherId) }

        val changeVoucherForPointsState = intent(PartnerVoucherIntents::changeVoucherForPointsIntent)
            .F0 { voucher -> changeVoucherForPoints(voucher) }

        // All three state streams are passed together to o_2.i0, so one subscribeViewState call
        // covers every intent.
        val aggregatedState = o_2.i0<PartnerVoucherViewState>(
            initialLoadState,
            downloadVoucherState,
            changeVoucherForPointsState
        )

        subscribeViewState(aggregatedState, StateRenderer::render)
    }
    //endregion

}
