/*
 * Shows a confirmation overlay for cancelling a split-billing add-on and lists the services
 * carried by the start model in the launching Intent. The activity builds one view lazily and
 * returns it from createOverlayView, so onCreate, renderState and cancelClicks all work on the
 * same instance. renderState switches the view's multi-state container and cancel button as states
 * arrive, and cancelClicks supplies the parameters for the cancellation request. On the Charging
 * state a dialog is shown, and closing it leaves the screen just as the keep button does.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.split_billing_cancel_confirmation

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import changeaddon.ChangeAddOnParams

import ig.a_2

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.common.overlay.activity.OverlayActivity
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.split_billing_cancel_confirmation.views.SplitBillingCancelConfirmationView
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.SplitBillingCancelConfirmationStartModel
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

import splitbillingcancel.SplitBillingCancelConfirmationContract

import wi.o_2

class SplitBillingCancelConfirmationActivity :
    OverlayActivity<SplitBillingCancelConfirmationView, SplitBillingCancelConfirmationContract, AddAssociatedUserPresenter, AddAssociatedUserViewState>(),
    SplitBillingCancelConfirmationContract {

    companion object {
        /**
         * Does nothing when context is null; the model goes under "EXTRA_START_MODEL", the same
         * key startModel reads back.
         */
        fun start(context: Context?, model: SplitBillingCancelConfirmationStartModel) {
            context?.run {
                Intent(this, SplitBillingCancelConfirmationActivity::class.java).apply {
                    putExtra("EXTRA_START_MODEL", model)
                    this@run.startActivity(this)
                }
            }
        }
    }

    /**
     * Read on first use, which is in onCreate; it is null when the extra is missing, which is why
     * every use goes through ?.
     */
    private val startModel by lazy {
        intent.getParcelableExtra<SplitBillingCancelConfirmationStartModel>(
            "EXTRA_START_MODEL"
        )
    }

    /**
     * The only view instance for this activity; createOverlayView hands it out, so repeated calls
     * never inflate a second layout.
     */
    private val overlayView: SplitBillingCancelConfirmationView by lazy {
        SplitBillingCancelConfirmationView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null services list is turned into an empty list by setupView, so the recycler still
        // gets an adapter.
        createOverlayView().setupView(startModel?.services)

        createOverlayView().msv.viewState = MultiStateView.ViewState.CONTENT

        // The keep button leaves without sending any cancellation, the same as pressing back.
        createOverlayView().keepAddOnBtn.setOnClickListener {
            onBackPressed()
        }
    }

    override fun renderState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.ErrorMessageState -> {
                createOverlayView().msv.viewState = MultiStateView.ViewState.LOADING
            }
            is AddAssociatedUserViewState.Charging -> {
                // Disabling the button stops a second cancellation from being sent while the
                // dialog is up.
                createOverlayView().cancelBtn.isEnabled = false
                createOverlayView().cancelBtn.isClickable = false
                createOverlayView().msv.viewState = MultiStateView.ViewState.CONTENT
                showCancelledDialog()
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                createOverlayView().msv.viewState = MultiStateView.ViewState.CONTENT
                // The state's error is handed to the shared error dialog, and the content stays
                // visible behind it.
                viewState.error.run {
                    FragmentDialogs.showErrorDialog(
                        this@SplitBillingCancelConfirmationActivity,
                        this
                    )
                }
            }
            else -> {

            }
        }
    }

    /**
     * Each emitted value carries the vehicle identifier's expiry time as a string, falling back to
     * "" when the model, identifier or expiry time is null, and false as the second argument.
     */
    override fun cancelClicks(): o_2<ChangeAddOnParams> =
        a_2.a(createOverlayView().cancelBtn).f0 {
            ChangeAddOnParams(
                startModel?.vehicleIdentifier?.expiryTime?.toString() ?: "",
                false
            )
        }

    override fun createOverlayView(): SplitBillingCancelConfirmationView = overlayView

    /**
     * Shown with an empty title and only the cancelled message; its callback closes the screen.
     */
    private fun showCancelledDialog() {
        val confirmationMessage = getString(R.string.additive_canceled)
        VVDialogUtils.showDefaultAlertDialog(
            this,
            "",
            confirmationMessage,
            this::onDialogCancelled
        )
    }

    /**
     * The dialog argument is not needed; the screen is closed whichever way the dialog ends.
     */
    private fun onDialogCancelled(di: DialogInterface) {
        onBackPressed()
    }

}
