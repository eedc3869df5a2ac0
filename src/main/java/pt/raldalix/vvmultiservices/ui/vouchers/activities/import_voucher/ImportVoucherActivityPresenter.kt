/*
 * Turns each voucher code from the import intent into ImportVoucherActivityViewState values and
 * hands them to StateRenderer::render. bindIntents wires the intent to importVoucher.
 * importVoucher calls VouchersInteractor.importVoucher with VoucherRequestMapper and the code,
 * then maps each result to a success or failure state. The same chain also attaches the Loading
 * state and an Error state built from its argument.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.activities.import_voucher

import importvouchermapping.VoucherRequestMapper
import importvoucherview.ImportVoucherActivityViewState
import importvoucherview.ImportVoucherIntents
import mvirender.StateRenderer
import pg.o_2
import pt.raldalix.domain.interactors.vouchers.VouchersInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import validation.VoucherFormValidator

internal class ImportVoucherActivityPresenter(

    private val vouchersInteractor: VouchersInteractor,
    private val voucherFormValidator: VoucherFormValidator,
) :

    BaseVVMultiservicesPresenter<ImportVoucherIntents, ImportVoucherActivityViewState>() {

    //region intents

    private fun importVoucher(voucherCode: String) =
        vouchersInteractor.importVoucher(
            VoucherRequestMapper, voucherCode
        )
            .n {
                // Both outcomes arrive as one result type, so isSuccess alone decides which state
                // the view gets. The same result object is carried into either state.
                if (it.isSuccess)
                    o_2.d0(ImportVoucherActivityViewState.ImportVoucherSuccess(it))
                else
                    o_2.d0(ImportVoucherActivityViewState.ImportVoucherFailure(it))
            }
            .k(ImportVoucherActivityViewState::class.java)
            .z0(ImportVoucherActivityViewState.Loading)
            .p0 { ImportVoucherActivityViewState.Error(it) }

    //endregion

    //region intent bindings

    override fun bindIntents() {
        val importVoucherState = intent(ImportVoucherIntents::importVoucherIntent)
            .F0 { voucherCode -> importVoucher(voucherCode) }

        subscribeViewState(importVoucherState, StateRenderer::render)
    }

    //endregion

}
