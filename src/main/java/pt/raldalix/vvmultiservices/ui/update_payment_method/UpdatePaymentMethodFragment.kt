/*
 * Shows the payment methods available for one entity, marks the one in use, and sends a request to
 * change it. Subclasses supply the entity data and dialog texts through the abstract properties.
 * The presenter drives the screen through renderState, and a non-empty list is bound to the
 * RecyclerView with the current method preselected. Tapping an item either selects it at once or
 * first goes through SupplyServiceActivity, whose result comes back in onActivityResult. The
 * update button opens a confirmation dialog, and only a positive answer pushes an UpdateRequest
 * into updateRequests.
 */
package pt.raldalix.vvmultiservices.ui.update_payment_method

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import navigation.ActivityNavigator
import observer.ClickObserver
import payments.PaymentMethodsState
import payments.PaymentStatus
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.repositories.account.enums.PaymentType
import pt.raldalix.domain.repositories.account.enums.ReferenceAssociationType
import pt.raldalix.vvmultiservices.databinding.FragmentPaymentMethodBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.supply_service.SupplyServiceActivity
import pt.raldalix.vvmultiservices.ui.update_payment_method.adapters.PaymentMethodAdapter
import pt.raldalix.vvmultiservices.ui.update_payment_method.adapters.PaymentMethodView
import pt.raldalix.vvmultiservices.ui.update_payment_method.adapters.PaymentMethodViewHolder
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.PaymentMethod
import requests.UpdateRequest
import views.ScheduleVehicleInspectionView

/**
 * MODEL is the Parcelable start argument stored under EXTRA_START_MODEL. Its runtime type also
 * changes the dialog text: the debts paragraph appears only when it is a VehicleIdentifier.
 */
abstract class UpdatePaymentMethodFragment<MODEL : Parcelable>(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentPaymentMethodBinding = FragmentPaymentMethodBinding::inflate
) : BaseVVMultiservicesFragment<ScheduleVehicleInspectionView, UpdatePaymentMethodPresenter, FragmentPaymentMethodBinding>(),
    ScheduleVehicleInspectionView, PaymentMethodView.OnPaymentMethodSelectedListener {

    /**
     * Read from the fragment arguments on first access. The !! throws if the arguments lack
     * EXTRA_START_MODEL, so subclasses must be started with that extra set.
     */
    val model: MODEL by lazy { requireArguments().getParcelable<MODEL>(EXTRA_START_MODEL)!! }
    /**
     * Holds the current selection. It starts as the method flagged currentPaymentMethod and is
     * replaced on each selection. It is the source for both the dialog text and the UpdateRequest.
     */
    private var paymentMethod: PaymentMethod? = null
    /**
     * Set only in bindPaymentMethods. It stays null until the first non-empty list arrives, and
     * then isDirectUpdateAllowed treats keepFuelService as not true.
     */
    var paymentStatus: PaymentStatus? = null
        private set
    /**
     * A PublishSubject, so a subscriber gets only the requests emitted after it subscribes.
     * Nothing is replayed.
     */
    private val updateSubject = PublishSubject.create<UpdateRequest>()

    /**
     * Passed unchanged as entityId in every UpdateRequest.
     */
    abstract val entityId: Long?
    abstract val dialogHeader: String
    /**
     * dialogHeader and this text open the confirmation message, and this part is painted in
     * vv_green_2.
     */
    abstract val dialogMessage: String
    /**
     * associationType and reference are re-read on each referenceStream emission rather than
     * captured once.
     */
    abstract val associationType: ReferenceAssociationType
    /**
     * paymentDescription and currentPaymentType feed only the direct-update check.
     */
    abstract val paymentDescription: String?
    abstract val currentPaymentType: PaymentType?
    abstract val paymentTitle: String
    /**
     * Also used to enable the update button: a null reference is compared as an empty string.
     */
    abstract val reference: String?

    override val referenceStream: Observable<Pair<String?, ReferenceAssociationType?>>
        get() {
            // Each access builds a new chain. Every emission is mapped to the reference and
            // association type current at that moment.
            return createLoadingStateObservable(binding.msvUpdatePaymentMethod)
                .map { Pair(reference, associationType) }
        }

    override val updateRequests: Observable<UpdateRequest>
        get() = updateSubject

    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.DARK_GRADIENT

    override val title2: String
        get() = getString(R.string.change_payment_method)

    override fun hasToolbar() = false

    override fun getToolbarHome() = ToolbarHome.ARROW

    override fun usesCustomBack() = true

    override fun isLandscapeOnly() = true

    /**
     * usesCustomBack returns true, so back presses end here and close the screen with an empty
     * result Bundle.
     */
    override fun onBackPressed() {
        finishWithResult(Bundle())
    }

    override fun renderState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.Charging -> {
                binding.msvUpdatePaymentMethod.viewState = MultiStateView.ViewState.LOADING
            }

            is AddAssociatedUserViewState.CompletedState -> {
                when {
                    viewState.state.paymentMethods.isNullOrEmpty() -> {
                        binding.msvUpdatePaymentMethod.viewState = MultiStateView.ViewState.EMPTY
                    }
                    else -> {
                        binding.msvUpdatePaymentMethod.viewState = MultiStateView.ViewState.CONTENT
                        // When isSuppressNavigation is set, the content view is shown but the list
                        // is not bound. No adapter is installed in that case, and
                        // selectPaymentMethod must not run.
                        if (!isSuppressNavigation) {
                            bindPaymentMethods(viewState.state)
                        }
                    }
                }
            }

            is AddAssociatedUserViewState.ErrorMessageState -> {
                binding.msvUpdatePaymentMethod.viewState = MultiStateView.ViewState.ERROR
                handleError(viewState.error)
            }

            is AddAssociatedUserViewState.ContentState -> {
                binding.msvPaymentStatus.viewState = MultiStateView.ViewState.LOADING
            }

            is AddAssociatedUserViewState.ErrorState -> {
                binding.msvPaymentStatus.viewState = MultiStateView.ViewState.CONTENT
                showPaymentUpdatedDialog()
            }

            is AddAssociatedUserViewState.SearchResultState -> {
                binding.msvPaymentStatus.viewState = MultiStateView.ViewState.CONTENT
                handleError(viewState.error)
            }

            is AddAssociatedUserViewState.SearchRequestedState -> {
                binding.msvUpdatePaymentMethod.viewState = MultiStateView.ViewState.LOADING
            }

            is AddAssociatedUserViewState.FieldsVisibleState -> {
                binding.msvPaymentStatus.viewState = MultiStateView.ViewState.CONTENT
                handleError(viewState.error)
            }
        }
    }

    // Switching to direct debit while the fuel service is kept goes through the supply service screen first
    private fun isDirectUpdateAllowed(paymentMethod: PaymentMethod): Boolean {
        // Returns false only when all five hold: keepFuelService is true, the target type is DD,
        // the current type is not DD, paymentDescription is non-null, and the tapped method's
        // currentPaymentMethod is exactly false. A null currentPaymentMethod therefore allows the
        // direct update. Example: keepFuelService true, current type MB, tapping a DD item flagged
        // false opens the supply screen.
        return paymentStatus?.keepFuelService != true ||
                paymentMethod.paymentType != PaymentType.DD ||
                currentPaymentType == PaymentType.DD ||
                paymentDescription == null ||
                paymentMethod.currentPaymentMethod != false
    }

    /**
     * A tap never changes the selection while the supply screen is open. The selection is applied
     * only when that screen returns.
     */
    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        if (isDirectUpdateAllowed(paymentMethod)) {
            selectPaymentMethod(paymentMethod)
        } else {
            openSupplyService(paymentMethod)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code set by openSupplyService is handled, and other codes are left to
        // the superclass.
        if (requestCode == REQUEST_SUPPLY_SERVICE) {
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK without data or without the extra changes nothing, so the previously
                // highlighted item stays visually as it was.
                if (data != null) {
                    data.extras?.getParcelable<PaymentMethod>(EXTRA_PAYMENT_METHOD)?.let {
                        selectPaymentMethod(it)
                    }
                }
            } else {
                // Any non-OK result reselects the stored method, which restores the highlight and
                // the button state to the last confirmed choice.
                paymentMethod?.let { selectPaymentMethod(it) }
            }
        }
    }

    private fun openSupplyService(paymentMethod: PaymentMethod) {
        val intent = Intent(activity, SupplyServiceActivity::class.java).apply {
            // The same key is read back in onActivityResult, so the supply screen must return the
            // method under EXTRA_PAYMENT_METHOD.
            putExtra(EXTRA_PAYMENT_METHOD, paymentMethod)
        }
        ActivityNavigator.startForResult(this, intent, REQUEST_SUPPLY_SERVICE)
    }

    private fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        // Items are matched by reference, not by identity. The item from the adapter list is
        // stored, with only supplyActive taken from the argument, so a method returned by the
        // supply screen keeps the list's other fields.
        val paymentMethodReference = paymentMethod.reference

        (binding.rvPaymentMethods.adapter as PaymentMethodAdapter).items.forEachIndexed { index, item ->
            if (item.reference == paymentMethodReference) {
                ((binding.rvPaymentMethods.d0(index) as? PaymentMethodViewHolder)?.itemView as? PaymentMethodView)?.select()
                // If two items share a reference, the last match wins.
                this.paymentMethod = item.copy(supplyActive = paymentMethod.supplyActive)
            } else {
                ((binding.rvPaymentMethods.d0(index) as? PaymentMethodViewHolder)?.itemView as? PaymentMethodView)?.deselect()
            }
        }
        // The button is enabled only when the choice differs from the fragment's reference.
        // Example: with reference "R1", choosing R1 disables it and choosing R2 enables it.
        binding.btnUpdate.isEnabled = paymentMethodReference != (this.reference ?: "")
    }

    private fun bindPaymentMethods(viewState: PaymentMethodsState) {
        // Stored before the adapter is built so that taps on the new list see the fresh status.
        paymentStatus = viewState.status
        // If no item is flagged current, paymentMethod becomes null, and a confirmed request then
        // carries null reference, type and supplyActive.
        paymentMethod = viewState.paymentMethods?.find { it.currentPaymentMethod == true }
        showSelectedPaymentTitle()
        binding.rvPaymentMethods.apply {
            layoutManager = LinearLayoutManager(this@UpdatePaymentMethodFragment.context, RecyclerView.VERTICAL, false)
            // A new adapter is created on every call, with this fragment as the selection
            // listener.
            adapter = PaymentMethodAdapter(listener = this@UpdatePaymentMethodFragment).apply {
                setItems(viewState.paymentMethods.orEmpty())
            }
        }
        // Each click opens the confirmation dialog. The update is sent only from that dialog's
        // positive answer.
        binding.btnUpdate.clicks()
            .subscribe(
                object : ClickObserver<Unit>() {
                    override fun onNext(value: Unit) {
                        super.onNext(value)
                        showChangeOptionDialog()
                    }
                }
            )
    }

    private fun showSelectedPaymentTitle() {
        binding.tvPaymentTitle.text = paymentTitle
    }

    /**
     * Nothing is shown if the fragment is detached, because context is then null.
     */
    private fun showChangeOptionDialog() {
        context?.let { context ->
            VVAlertDialog().createDialog(
                context = context,
                title = context.getString(R.string.change_payment_option_confirmation),
                message = buildDialogMessage(),
                yesLabel = context.getString(R.string.confirm),
                noLabel = context.getString(R.string.cancel_label),
                listener = {
                    when (it) {
                        // The request is built when the user confirms, so it reflects the
                        // selection at that moment.
                        VVAlertDialog.Response.POSITIVE -> updateSubject.onNext(buildUpdateRequest())
                        else -> Unit
                    }
                }
            )
        }
    }

    private fun buildUpdateRequest(): UpdateRequest {
        return UpdateRequest(
            entityId = entityId,
            reference = paymentMethod?.reference,
            paymentType = paymentMethod?.paymentType?.bitmask,
            supplyActive = paymentMethod?.supplyActive
        )
    }

    /**
     * Builds the dialog text in order: header, message in green, content_1, label in bold,
     * content_2, reference in bold, content_3, an optional fuel-service block, an optional debts
     * block, and the mobility-account text. Each start index is taken before its append, so a span
     * covers exactly that appended piece. Example: a 12-character header and a 6-character message
     * give a green span over [12, 18).
     */
    private fun buildDialogMessage(): SpannableStringBuilder {
        val text = SpannableStringBuilder(SpannableString(dialogHeader))
            .apply {
                var start = length
                append(
                    SpannableString(dialogMessage)
                )
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends at the span's end outside the
                // colour.
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.vv_green_2)),
                    start,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            .append(SpannableString(context?.getString(R.string.edit_bank_reference_update_dialog_content_1)))
            .apply {
                var start = length
                append(
                    SpannableString(
                        paymentMethod?.label
                    )
                )
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            .append(context?.getString(R.string.edit_bank_reference_update_dialog_content_2))
            .apply {
                var start = length
                append(
                    SpannableString(
                        paymentMethod?.reference
                    )
                )
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            .append(SpannableString(context?.getString(R.string.edit_bank_reference_update_dialog_content_3)))
            .apply {
                // The block is skipped when supplyActive is null. true picks the positive sentence
                // and false picks the negative one, with the keep_fuel_service_2 part in bold.
                paymentMethod?.supplyActive?.let { supplyActive ->
                    append(SpannableString(context?.getString(R.string.edit_bank_reference_update_dialog_keep_fuel_service_1)))
                    val start = length
                    append(SpannableString(context?.getString(R.string.edit_bank_reference_update_dialog_keep_fuel_service_2)))
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(
                        SpannableString(
                            context?.getString(
                                if (supplyActive) {
                                    R.string.edit_bank_reference_update_dialog_keep_fuel_service_positive
                                } else {
                                    R.string.edit_bank_reference_update_dialog_keep_fuel_service_negative
                                }
                            )
                        )
                    )
                }
            }
            .apply {
                // Requires both a status reporting debts and a VehicleIdentifier start model. Only
                // the first debts sentence is bold.
                if (paymentStatus?.hasDebts == true && model is VehicleIdentifier) {
                    val start = length
                    append(SpannableString(context?.getString(R.string.edit_bank_reference_update_dialog_user_has_debts_1)))
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(SpannableString(context?.getString(R.string.edit_bank_reference_update_dialog_user_has_debts_2)))
                }
            }
            .append(SpannableString(context?.getString(R.string.edit_bank_reference_update_dialog_mobility_account)))
        return text
    }

    private fun showPaymentUpdatedDialog() {
        // Dismissing this dialog, by any means, closes the screen with an empty result Bundle.
        showInfoDialog(
            customTitle = R.string.payment_method_updated,
            description = R.string.this_change_can_take_up_to_24_hours,
            onDismissListener = DialogInterface.OnDismissListener {
                onPaymentUpdatedDismissed(it)
            }
        )
    }

    private fun onPaymentUpdatedDismissed(dialog: DialogInterface) {
        finishWithResult(Bundle())
    }

    companion object {
        const val EXTRA_START_MODEL = "EXTRA_START_MODEL"
        private const val EXTRA_PAYMENT_METHOD = "PAYMENT_METHOD"
        /**
         * Must match the check in onActivityResult, because results from other requests are
         * ignored there.
         */
        private const val REQUEST_SUPPLY_SERVICE = 100
    }
}
