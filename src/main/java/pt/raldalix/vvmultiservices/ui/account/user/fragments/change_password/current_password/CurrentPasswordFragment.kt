/*
 * Runs the first step of a password change, where the user types the current password. Each text
 * change is checked by the empty-string validator, and the result is bound to the footer button.
 * Each footer click sends the typed text to the presenter through validatePassword. renderState
 * then reacts to the presenter's answer: it shows loading, shows an error, shows an
 * invalid-password dialog that clears the field, or moves to the new-password screen with the
 * email and the old password. Each of these reactions is skipped while isNavigationSuppressed() is
 * true.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.change_password.current_password

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import base.BaseBindingFragment
import currentpasswordcontract.ScheduleVehicleInspectionView
import databinding.FragmentCurrentPasswordBinding
import form.bind
import form.textChanges
import form.toFormValidationResult
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.account.user.models.UpdatePasswordStartModel
import pt.raldalix.vvmultiservices.utils.VVDialogUtils
import validators.EmptyStringFormValidator

class CurrentPasswordFragment(override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentCurrentPasswordBinding = FragmentCurrentPasswordBinding::inflate) :
    BaseBindingFragment<ScheduleVehicleInspectionView, CurrentPasswordPresenter, FragmentCurrentPasswordBinding>(),
    ScheduleVehicleInspectionView {

    /**
     * Read inside setupFormValidation, so it must be injected before onViewCreated runs; otherwise
     * the lateinit access throws.
     */
    @Inject
    lateinit var emptyStringFormValidator: EmptyStringFormValidator

    override fun getTitle(): String {
        return requireContext().getString(R.string.change_password)
    }

    /**
     * Used as the dismiss callback of the invalid-password dialog, so the user starts the next
     * attempt from an empty field.
     */
    private fun clearPasswordOnDismiss(dialogInterface: DialogInterface) {
        binding.etCurrentPassword.setText("")
    }

    private fun setupTitleAndFooter() {
        binding.tvLabel.let {
            it.text = context?.getString(R.string.insert_current_password)
        }

        stepFooter.updateVisibility(false, true)
    }

    /**
     * Ignored and Idle change nothing on screen.
     */
    override fun renderState(viewState: ScheduleVehicleInspectionViewState) {
        when(viewState) {
            is ScheduleVehicleInspectionViewState.Ignored -> {}
            is ScheduleVehicleInspectionViewState.Idle -> {}
            is ScheduleVehicleInspectionViewState.ShowError -> {
                if (!isNavigationSuppressed()) {
                    showError(viewState.message)
                    // Puts the footer back to its normal content after the loading shown by
                    // ShowLoading.
                    stepFooter.showContent()
                }
            }
            is ScheduleVehicleInspectionViewState.ShowLoading -> {
                if (!isNavigationSuppressed()) stepFooter.showLoading()
            }
            is ScheduleVehicleInspectionViewState.ShowInvalidPassword -> {
                if (!isNavigationSuppressed()) {
                    VVDialogUtils.showInvalidPasswordDialog(requireContext()) {
                        clearPasswordOnDismiss(it)
                    }
                    stepFooter.showContent()
                }
            }
            is ScheduleVehicleInspectionViewState.NavigateToUpdatePassword -> {
                if (!isNavigationSuppressed()) {
                    // The email and the old password go to NewPasswordFragment, which reads them
                    // back as its startModel.
                    CurrentPasswordFragmentDirections.actionCurrentPasswordFragmentToNewPasswordFragment(
                        UpdatePasswordStartModel(
                            email = viewState.email,
                            oldPassword = viewState.oldPassword
                        )
                    ).navigate()
                }
            }
        }
    }

    override fun setupFormValidation() {
        // Each change validates the field's current text, not the emitted value, and passes
        // isRemoving and the button's current enabled state along with the result; the
        // subscription lives in compositeDisposable, with this fragment as owner.
        compositeDisposable.bind(
            binding.etCurrentPassword.textChanges()
                .flatMap {
                    emptyStringFormValidator.validate(
                        binding.etCurrentPassword.text
                    ).toFormValidationResult(binding.etCurrentPassword, followers = isRemoving, defaultValidation = stepFooter.button.isEnabled)
                },
            owner = this,
            button = stepFooter.button
        )
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        setupTitleAndFooter()
        setupFormValidation()
    }

    override fun validatePassword(): Observable<String> {
        // Emits once per footer button click. Null text becomes an empty string, and the password
        // check itself happens downstream in the presenter.
        return stepFooter.buttonClicks.map { binding.etCurrentPassword.text?.toString() ?: "" }
    }

    override fun getViewClicks(): Observable<Unit> {
        return getStateObservable()
    }
}
