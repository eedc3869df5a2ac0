/*
 * Loads the user's vouchers when the view asks for them and renders the outcome as a view state.
 * Each load intent starts a fetch that combines the voucher list, the membership check and a
 * wallet-passes flag into one state, with Loading emitted first.
 */
package pt.raldalix.vvmultiservices.ui.vouchers

import eg0.VouchersIntents
import eg0.VouchersViewState
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.vouchers.VouchersInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.vouchers.models.VoucherUI
import pt.raldalix.vvmultiservices.ui.vouchers.models.WalletPasses
import s10.StateRenderer
import sg0.VoucherUiMapper
import sg0.WalletFlagMapper
import xm.RemoteConfigInteractor

class VouchersFragmentPresenter(
    private val vouchersInteractor: VouchersInteractor,
    private val accountInteractor: AccountInteractor,
    private val remoteConfigInteractor: RemoteConfigInteractor
) : BaseVVMultiservicesPresenter<VouchersIntents, VouchersViewState>() {

    override fun bindIntents() {
        val loadVouchersState = intentsOf(VouchersIntents::loadVouchersIntent)
            .flatMap {
                loadVouchers()
            }

        render(loadVouchersState, StateRenderer::renderViewState)
    }

    private fun loadVouchers(): Observable<VouchersViewState> {
        val voucherIds = vouchersInteractor.getUserVouchers(VoucherUiMapper)
        val accountAuth = accountInteractor.checkCustomerMembership()
        // Remote config is read when loadVouchers is called, not when the Single is subscribed.
        val walletFlag = Single.just(WalletFlagMapper.map(remoteConfigInteractor.getWalletPassesConfig()))

        // If any of the three sources fails, the error becomes a Failure state after Loading
        // instead of ending the stream with an error.
        return Single.zip(voucherIds, accountAuth, walletFlag,
            { voucherList: List<VoucherUI>, passes: Boolean, walletPasses: WalletPasses ->
                when {
                    !passes && voucherList.isEmpty() -> VouchersViewState.Empty
                    voucherList.isEmpty() -> VouchersViewState.NoVouchers
                    else -> VouchersViewState.Content(
                        vouchers = voucherList,
                        accountAuth = passes,
                        walletPasses = walletPasses
                    )
                }
            })
            .toObservable()
            .cast(VouchersViewState::class.java)
            .startWith(VouchersViewState.Loading)
            .onErrorReturn { VouchersViewState.Failure(it) }
    }
}
