/*
 * Lets the user update a driver license issue date, prefilled from a start model read out of the
 * fragment arguments. When the view is created, issue-date validation is bound and the form is
 * filled. When the update is requested, the stored account fields are copied unchanged into an
 * update model, with only the issue date taken from the input field. Presenter states switch the
 * update state view between loading and content, then show either a confirmation dialog that
 * finishes the screen or the error.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.driver_license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import contracts.DriverLicenseView

import databinding.FragmentDriverLicenseBinding

import dates.dateFormatter
import dates.timestampToLocalDateTime
import dates.toLocalDateTime
import dates.toTimestamp

import formatting.FormatValidator

import forms.ValidationResult
import forms.ValidationTrigger
import forms.bindFormValidation
import forms.bindValidation
import forms.inputEvents
import forms.mergeEvents

import ig.a_2

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.account.user.models.DriverLicenseStartModel
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome

import requests.DriverLicenseUpdateModel

import validation.UserFormValidator

import wi.o_2

internal class DriverLicenseFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentDriverLicenseBinding = FragmentDriverLicenseBinding::inflate
) : BaseVVMultiservicesFragment<DriverLicenseView, DriverLicensePresenter, FragmentDriverLicenseBinding>(), DriverLicenseView {

    /**
     * Read once, on first access. It is null when there are no arguments or nothing is stored
     * under the key; then the form stays empty and buildUpdateModel falls back to a default model.
     */
    private val accountInfo: DriverLicenseStartModel? by lazy {
        arguments?.getParcelable("EXTRA_START_MODEL")
    }

    override val bindingInflater: (LayoutInflater) -> FragmentDriverLicenseBinding
        get() = viewBindingLayoutInflater

    /**
     * The block builds a fresh model from the current field contents each time it runs, not once
     * at setup.
     */
    override fun updateDriverLicense(): o_2<DriverLicenseUpdateModel> =
        a_2.a(binding.btnUpdate).f0 {
            buildUpdateModel()
        }

    /**
     * Both Updated and Error put the state view back to CONTENT before showing their message, so
     * the form never stays behind the loading state.
     */
    override fun renderState(viewState: DriverLicenseViewState) {
        when (viewState) {
            is DriverLicenseViewState.Loading -> binding.updateStateView.setViewState(MultiStateView.ViewState.LOADING)
            is DriverLicenseViewState.Updated -> {
                binding.updateStateView.setViewState(MultiStateView.ViewState.CONTENT)
                showUpdatedMessage()
            }
            is DriverLicenseViewState.Error -> {
                binding.updateStateView.setViewState(MultiStateView.ViewState.CONTENT)
                showError(viewState.error)
            }
        }
    }

    private fun populateForm() {
        // The date field gets a fragment manager only when one is available.
        fragmentManager?.let {
            binding.etIssueDate.setFragmentManager(it)
        }
        accountInfo?.account?.let {
            // The issue date is shown only when its string form passes the format check, and then
            // only as month and year, e.g. "03/2019". The content view is set to CONTENT whether
            // or not an account was found.
            if (FormatValidator.isFormated(it.driverLicenseIssueDate?.toString())) {
                binding.etIssueDate.text = it.driverLicenseIssueDate?.let { it.timestampToLocalDateTime()?.format(dateFormatter("MM/yyyy")) }
            }
        }
        binding.contentStateView.viewState = MultiStateView.ViewState.CONTENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindIssueDateValidation()
        populateForm()
    }

    private fun showUpdatedMessage() {
        // Dismissing the dialog finishes the screen with an empty result bundle.
        showWarningDialog(
            R.string.driver_license_updated,
            R.string.this_change_can_take_up_to_24_hours
        ) { onFinish(Bundle()) }
    }

    override val isLandscapeOnly: Boolean = true

    override fun getTitle(): String =
        getString(R.string.driver_license)

    override fun getToolbarColor(): VVColor.Toolbar =
        VVColor.Toolbar.DARK_GRADIENT

    override fun getToolbarHome(): ToolbarHome =
        ToolbarHome.ARROW

    @Inject
    internal lateinit var userFormValidator: UserFormValidator

    /**
     * This subject is merged into the issue-date input events, so emitting a trigger forces
     * re-validation without any typing.
     */
    private val resultSubject: PublishSubject<ValidationTrigger> =
        ValidationTrigger.createSubject()

    // Re-validates the issue date on each input event or trigger emission
    private fun bindIssueDateValidation() {
        compositeDisposable.bindFormValidation(
            arrayOf(
                binding.etIssueDate.inputEvents().mergeEvents(resultSubject).O { _ ->
                    userFormValidator.validateIssueDate(binding.etIssueDate.text)
                        .bindValidation(binding.etIssueDate)
                } to ValidationResult.initial()
            ),
            this,
            binding.btnUpdate
        )
    }

    /**
     * Every account field is copied as-is. The issue date comes from the field with the day
     * dropped, converted to a timestamp, and is null if any conversion step yields null.
     */
    private fun buildUpdateModel(): DriverLicenseUpdateModel {
        return accountInfo?.account?.let {
            DriverLicenseUpdateModel(
                it.name,
                it.licenseNumber,
                it.nif,
                it.address,
                it.localityCode,
                it.zipCode,
                it.locality,
                it.district,
                it.taxId,
                it.birthDate,
                it.phone,
                it.tradingEntityNumber,
                it.country,
                it.nationality,
                it.countryNationality,
                it.countryNumberCode,
                binding.etIssueDate.getDateWithoutDay()?.toLocalDateTime()?.toTimestamp(),
                it.isCompany
            )
        } ?: DriverLicenseUpdateModel()
    }

}
