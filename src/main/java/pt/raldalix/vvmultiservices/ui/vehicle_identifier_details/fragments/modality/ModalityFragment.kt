/*
 * Shows a vehicle's selectable modalities in a list and drives a change of modality by turning the
 * presenter's view states into screens and dialogs. States arrive in render, which moves the main
 * area between loading, empty, content and error, and the update area between loading and content.
 * A change goes in steps: confirming the dialog emits on checkOnGoingRequests, an UpdateResult
 * without a modal then emits on updateModalityRequests, and UpdateSuccess opens a success dialog
 * that closes the screen. The vehicle identifier and the conversion-plan flag are read lazily from
 * the fragment arguments.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.modality

import adapters.ModalityAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import contract.ModalityContract
import databinding.FragmentModalityBinding
import domain.DeprecatedUpdateModalityRequest
import domain.Modality
import entity.CheckOnGoingRequestContractEntity
import formatting.PaymentTextFormatter
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.text.g_2
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.modality.views.ModalityView
import pt.raldalix.vvmultiservices.utils.VVDialogUtils
import wi.o_2

class ModalityFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentModalityBinding = FragmentModalityBinding::inflate
) :
    BaseVVMultiservicesFragment<ModalityContract, ModalityPresenter, FragmentModalityBinding>(),
    ModalityContract,
    ModalityView.OptionSelectedListener {

    /**
     * Read on first use, so the arguments must already be set; a missing EXTRA_START_MODEL
     * parcelable makes the !! throw a NullPointerException.
     */
    private val vehicleIdentifier: VehicleIdentifier by lazy { requireArguments().getParcelable("EXTRA_START_MODEL")!! }

    /**
     * Defaults to false when the argument is absent; it decides whether custom back handling is
     * used and where the success dialog sends the user.
     */
    private val isFromConversionPlan: Boolean by lazy {
        requireArguments().getBoolean("EXTRA_IS_FROM_CONVERSION_PLAN", false)

    }

    /**
     * One adapter instance lives as long as the fragment and holds the checked item that
     * onOptionSelected, the confirm intent and the update request all read.
     */
    private val adapter: ModalityAdapter = ModalityAdapter(this)

    override val toolbarHome: ToolbarHome = ToolbarHome.ARROW

    override fun hasToolbar() = false

    /**
     * A PublishSubject passes on only values emitted after a subscriber attaches, so anything
     * emitted before the presenter subscribes is not delivered.
     */
    private val checkOnGoingRequestSubject = PublishSubject.create<CheckOnGoingRequestContractEntity>()

    override val checkOnGoingRequests: o_2<CheckOnGoingRequestContractEntity> = checkOnGoingRequestSubject

    private val updateModalityRequestSubject = PublishSubject.create<DeprecatedUpdateModalityRequest>()

    override val updateModalityRequests: o_2<DeprecatedUpdateModalityRequest> = updateModalityRequestSubject

    override val title: String
        get() = getString(R.string.change_modality)

    override fun isLandscapeOnly() = true

    override val toolbarColor: VVColor.Toolbar = VVColor.Toolbar.DARK_GRADIENT

    override val bindingInflater: (LayoutInflater) -> FragmentModalityBinding
        get() = viewBindingLayoutInflater

    override fun usesCustomBack(): Boolean {
        return !isFromConversionPlan
    }

    override fun render(state: ScheduleVehicleInspectionViewState) {
        when (state) {
            is ScheduleVehicleInspectionViewState.Loading -> binding.contentStateView.setViewState(MultiStateView.ViewState.LOADING)
            is ScheduleVehicleInspectionViewState.Content -> {
                // A null list is treated like an empty one and shows the EMPTY state.
                if (state.data.list.isNullOrEmpty()) {
                    binding.contentStateView.setViewState(MultiStateView.ViewState.EMPTY)
                } else {
                    // The identifier is bound only when there is at least one modality, so an
                    // empty result leaves the vehicle section unbound.
                    showModalities(state.data.list)
                    bindIdentifier(vehicleIdentifier)
                    binding.contentStateView.setViewState(MultiStateView.ViewState.CONTENT)
                }
            }
            is ScheduleVehicleInspectionViewState.Error -> {
                binding.contentStateView.setViewState(MultiStateView.ViewState.ERROR)
                showError(state.message)
            }
            is ScheduleVehicleInspectionViewState.ConfirmDialog -> showConfirmDialog(state.title, state.description)
            is ScheduleVehicleInspectionViewState.SubmitLoading -> binding.updateStateView.setViewState(MultiStateView.ViewState.LOADING)
            is ScheduleVehicleInspectionViewState.UpdateResult -> {
                // showModal is nullable, and only an explicit true shows the error dialog; false
                // or null sends the update request, pairing the vehicle's current modalityId with
                // the adapter's checked id.
                if (state.showModal == true) {
                    showErrorDialog()
                    binding.updateStateView.setViewState(MultiStateView.ViewState.CONTENT)
                } else
                    updateModalityRequestSubject.onNext(
                        DeprecatedUpdateModalityRequest(
                            vehicleIdentifier.expiryTime,
                            vehicleIdentifier.modalityId,
                            adapter.getCheckedModalityId()
                        )
                    )
            }
            is ScheduleVehicleInspectionViewState.UpdateError -> {
                // Update errors and failures reset only the update area, so the listed modalities
                // stay visible.
                binding.updateStateView.setViewState(MultiStateView.ViewState.CONTENT)
                showError(state.apiError)
            }
            is ScheduleVehicleInspectionViewState.RequestLoading -> binding.updateStateView.setViewState(MultiStateView.ViewState.LOADING)
            is ScheduleVehicleInspectionViewState.UpdateSuccess -> {
                binding.updateStateView.setViewState(MultiStateView.ViewState.CONTENT)
                showSuccessDialog()
            }
            is ScheduleVehicleInspectionViewState.UpdateFailure -> {
                binding.updateStateView.setViewState(MultiStateView.ViewState.CONTENT)
                showError(state.entity)
            }
        }
    }

    private fun showModalities(list: List<Modality>) {
        // Both the layout manager and the adapter are set again on every Content state, and the
        // new list goes to the same adapter instance.
        binding.modalitiesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.modalitiesRecyclerView.adapter = adapter.apply { setItems(list) }
    }

    override fun showConfirmIntent(): o_2<Int> =
        ig.a_2.a(binding.btnUpdate).f0 { adapter.getCheckedModalityId()!! }

    /**
     * Requires vehicleIdentifier.modalityId to be non-null when the view is created, or the !!
     * throws.
     */
    override fun startInitialIntent(): o_2<Int> =
        viewCreatedIntent().f0 { vehicleIdentifier.modalityId!! }

    private fun showSuccessDialog() {
        // The dialog cannot be cancelled, so the user must pick a button. OK finishes the activity
        // when coming from the conversion plan and otherwise closes with an empty result. Show
        // message closes with EXTRA_REDIRECT_TO_MESSAGES set to true, first navigating to the
        // search filter when coming from the conversion plan.
        VVDialogUtils.showAlertDialogWithDefaults(
            context = requireContext(),
            title = requireContext().getString(R.string.success),
            message = requireContext().getString(R.string.this_change_can_take_up_to_24_hours_check_messages),
            positiveButtonStringId = requireContext().getString(R.string.ok),
            positiveListener = { _, _ ->
                if (isFromConversionPlan)
                    requireActivity().finish()
                else
                    closeWithResult(Bundle())
            },
            negativeButtonStringId = requireContext().getString(R.string.show_message),
            negativeListener = { _, _ ->
                if (isFromConversionPlan) navigate(ModalityFragmentDirections.toSearchFilter(null))
                val bundle = Bundle().apply {
                    putBoolean("EXTRA_REDIRECT_TO_MESSAGES", true)
                }
                closeWithResult(bundle)
            },
            cancelable = false
        )
    }

    private fun showConfirmDialog(title: String, description: String) {
        // The description is passed through PaymentTextFormatter before it is shown. Confirm emits
        // a CheckOnGoingRequestContractEntity carrying the serial code passed through g_2.i, or
        // null when serialCode is null. Cancel only dismisses and emits nothing.
        VVDialogUtils.showAlertDialogWithDefaults(
            requireContext(),
            title,
            PaymentTextFormatter.format(description).toString(),
            getString(R.string.confirm),
            { dialog, _ ->
                checkOnGoingRequestSubject.onNext(CheckOnGoingRequestContractEntity(vehicleIdentifier.serialCode?.let { g_2.i(it) }))
                dialog.dismiss()
            },
            getString(R.string.cancel_label),
            { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Acknowledging the dialog does nothing further; render resets the update area right after
     * calling this.
     */
    private fun showErrorDialog() {
        showAlertDialog(
            R.string.unable_to_complete_your_request,
            R.string.unable_to_complete_your_request_message,
            {})
    }

    private fun bindIdentifier(data: VehicleIdentifier) {
        val item = binding.vehicleSection

        item.setTitle(data.displayName)
        item.setSubtitle(data.alias)
        item.setArrowClickListener(false) {}
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onOptionSelected(id: Int) {
        // Only the item whose id matches is marked selected and all others are cleared, so at most
        // one item is selected, and notifyDataSetChanged redraws every row. The update button is
        // enabled only for a different modality: with current id 3, tapping 3 disables it and
        // tapping 5 enables it.
        adapter.items.forEach {
            it.selected = it.id == id
        }
        adapter.notifyDataSetChanged()
        binding.btnUpdate.isEnabled = id != vehicleIdentifier.modalityId
        // Scroll the selected option into view once the list has been redrawn
        val mHandler = Handler(Looper.getMainLooper())
        // The 200 ms delay gives the redraw time to finish before the child at checkedPosition is
        // read. The scroll target is the RecyclerView's y plus that child's y, so a list at 120
        // with the child at 80 scrolls to 200, animated over 600 ms.
        mHandler.postDelayed({
            binding.scrollView.smoothScrollTo(
                0,
                (binding.modalitiesRecyclerView.y + binding.modalitiesRecyclerView.getChildAt(adapter.checkedPosition).y).toInt(),
                600
            )
        }, 200L)
    }

    override fun onViewCreatedHook() {
        closeWithResult(Bundle())
    }

    companion object
}
