/*
 * Shows one partner voucher handed in through the "EXTRA_START_MODEL" intent extra, binding its
 * card, code and conditions, and switches between an unlocked layout and a blocked layout that
 * offers a points exchange. User actions go out through two PublishSubjects exposed as
 * partnerVoucherSelections and pdfRequests. Replies come back as view states in render, which
 * updates the cost, enables the exchange, opens the PDF or points-feedback screen, or shows
 * errors. When the feedback screen returns on request code 0, the voucher is unblocked locally and
 * RESULT_OK is kept so that pressing back reports it to the opening fragment.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.activities.partner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.setVisible
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivityPartnerVoucherBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.dialog.showError
import pt.raldalix.vvmultiservices.ui.pdf.PDFActivity
import pt.raldalix.vvmultiservices.ui.vouchers.activities.points_feedback.PointsFeedbackActivity
import pt.raldalix.vvmultiservices.ui.vouchers.models.PartnerVoucherDataModel
import pt.raldalix.vvmultiservices.ui.vouchers.models.PartnerVoucherUI

import partnervoucher.PartnerVoucherView

import navigation.ActivityNavigator

import wallet.openWallet

class PartnerVoucherActivity @JvmOverloads constructor(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityPartnerVoucherBinding = ActivityPartnerVoucherBinding::inflate
) : BaseVVMultiservicesActivity<PartnerVoucherView, PartnerVoucherPresenter, ActivityPartnerVoucherBinding>(), PartnerVoucherView, View.OnClickListener {

    @SuppressLint("SetTextI18n")
    private fun updateBlockedState() {
        // The unlocked layout shows when the voucher is free or not blocked. For example, with
        // isFree false and isBlocked true it is hidden, and the blocked layout and exchange button
        // appear.
        viewBinding.llNotBlocked.setVisible(dataModel.partnerVoucherUI.isFree || !dataModel.partnerVoucherUI.isBlocked)
        viewBinding.btnWallet.setOnClickListener(this)

        // This reads the visibility just set, so the blocked layout is always the inverse of the
        // unlocked one.
        viewBinding.llBlocked.setVisible(!(viewBinding.llNotBlocked.isVisible))
        // The button starts disabled on every call. The LoadingState branch of render enables it
        // once the available points cover the voucher's points.
        viewBinding.btnChangePoints.isEnabled = false
        viewBinding.btnChangePoints.setVisible(!(viewBinding.llNotBlocked.isVisible))
        viewBinding.btnChangePoints.setOnClickListener(this)

        // The points are shown through toInt, so 150.0 reads as "150" plus the abbreviation. With
        // null points the label is left as it was.
        dataModel.partnerVoucherUI.points?.let { points ->
            viewBinding.tvPoints.text = "${points.toInt()} ${getString(R.string.points_abbreviated)}"
        }
        // The cost stays "0" until render supplies the available points.
        viewBinding.tvCost.text = "0"
    }

    private fun bindContent() {
        viewBinding.partnerVoucherView.bind(dataModel.partnerVoucherUI, false)
        viewBinding.voucherCodeView.bindCode(dataModel.partnerVoucherUI.id, dataModel.partnerVoucherUI.codeViewType)
        viewBinding.conditionsView.bindConditions(dataModel.partnerVoucherUI.conditions)
        updateBlockedState()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(toolbar = viewBinding.tbVoucher)
        bindContent()
    }

    /**
     * This stays 0, which is Activity.RESULT_CANCELED, unless the feedback screen returns.
     * onBackPressed hands it to the caller.
     */
    private var resultCode: Int = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Returning from the points feedback screen
            0 -> {
                // The field is written through this because the parameter of the same name shadows
                // it. Any result code on request 0 is stored as RESULT_OK.
                this.resultCode = Activity.RESULT_OK

                // Toll-balance vouchers stay blocked. Other vouchers are unblocked in the
                // in-memory model, the layouts are re-evaluated and the menu is rebuilt through
                // onCreateOptionsMenu.
                if (!dataModel.partnerVoucherUI.isTollBalance) {
                    dataModel.partnerVoucherUI.isBlocked = false
                    updateBlockedState()
                    invalidateOptionsMenu()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive it.
        setResult(resultCode)
        super.onBackPressed()
    }

    override fun partnerVoucherSelections(): Observable<PartnerVoucherUI> = partnerVoucherSubject
    override fun pdfRequests(): Observable<String> = pdfSubject

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = true

        when (item.itemId) {
            // The voucher's raldalixCode is emitted. The reply arrives in render as
            // SearchResultState, which opens PDFActivity.
            R.id.menu_partner_voucher_pdf -> pdfSubject.onNext(dataModel.partnerVoucherUI.raldalixCode)
            else -> handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnChangePoints -> {
                // Only the positive answer emits the voucher for exchange. Cancelling or
                // dismissing the dialog emits nothing.
                VVAlertDialog().show(
                    context = this,
                    title = getString(R.string.dialog_change_points_title, dataModel.partnerVoucherUI.points),
                    message = getString(dataModel.partnerVoucherUI.changePointsMessageId),
                    positiveButtonText = getString(R.string.confirm),
                    negativeButtonText = getString(R.string.cancel_label)
                ) { response ->
                    when (response) {
                        VVAlertDialog.Response.POSITIVE -> partnerVoucherSubject.onNext(dataModel.partnerVoucherUI)
                    }
                }
            }
            R.id.btnWallet -> {
                openWallet(dataModel.walletPasses.passType, dataModel.walletPasses.passId, dataModel.partnerVoucherUI.walletURL)
            }
        }
    }

    override fun render(viewState: AddAssociatedUserViewState) {

        // States that arrive after the activity starts exiting are dropped.
        if (isExiting()) return

        when(viewState) {
            is AddAssociatedUserViewState.ErrorState -> {  }
            is AddAssociatedUserViewState.LoadingState -> {
                viewBinding.tvCost.text = getString(R.string.cost, viewState.availablePoints)
                // Example: with 120 available and 150 required, 120 >= 150 is false, so the button
                // stays disabled. With null points the threshold is 0 and the button is enabled.
                viewBinding.btnChangePoints.isEnabled = viewState.availablePoints.toInt() >= (dataModel.partnerVoucherUI.points?.toInt() ?: 0)
            }
            is AddAssociatedUserViewState.ContentState -> showError(viewState.error)
            is AddAssociatedUserViewState.SearchRequestedState -> showLoading()
            is AddAssociatedUserViewState.SearchResultState -> {
                hideLoading()
                PDFActivity.start(this, viewState.pdfUrl, getString(R.string.voucher), VVColor.Toolbar.WHITE_GREEN)
            }
            is AddAssociatedUserViewState.CompletedState -> {
                hideLoading()
                showError(viewState.error)
            }
            is AddAssociatedUserViewState.ErrorMessageState -> {
                // Loading shown here is hidden again by the SearchResultState, CompletedState,
                // Charging and FieldsVisibleState branches.
                showLoading()
            }
            is AddAssociatedUserViewState.Charging -> {
                hideLoading()
                // Request code 0 matches the only branch handled in onActivityResult.
                PointsFeedbackActivity.startForResult(this, 0)
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                hideLoading()
                showError(viewState.error)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Points vouchers get no menu items, so no PDF action. Returning true still lets the menu
        // be shown.
        if (!dataModel.partnerVoucherUI.isPointsVoucher) {
            menuInflater.inflate(R.menu.menu_partner_voucher, menu)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.menu.menu_partner_voucher)
        return super.onPrepareOptionsMenu(menu)
    }

    // region: --- Private Properties ---
    private val dataModel: PartnerVoucherDataModel by lazy {
        // This is read lazily on first use, from onCreate onward. The !! throws if the activity
        // was started without the extra that open puts in.
        intent.getParcelableExtra<PartnerVoucherDataModel>("EXTRA_START_MODEL")!!
    }
    /**
     * PublishSubject does not replay, so only subscribers present at the time of emission receive
     * a value.
     */
    private val pdfSubject = PublishSubject.create<String>()
    private val partnerVoucherSubject = PublishSubject.create<PartnerVoucherUI>()
    // endregion

    companion object {
        // The fragment receives the result in its own result callback under the given requestCode.
        fun open(fragment: Fragment, requestCode: Int, dataModel: PartnerVoucherDataModel) {
            val intent = Intent(
                fragment.requireContext(),
                PartnerVoucherActivity::class.java
            )
            intent.putExtra("EXTRA_START_MODEL", dataModel)
            ActivityNavigator.startForResult(fragment, intent, requestCode)
        }
    }

    override fun initialState(): Observable<Unit> = observeInitialState()
    /**
     * This returns the inflater passed to the constructor, which defaults to
     * ActivityPartnerVoucherBinding::inflate.
     */
    override fun getViewBindingInflater(): (LayoutInflater) -> ActivityPartnerVoucherBinding = viewBindingLayoutInflater
}
