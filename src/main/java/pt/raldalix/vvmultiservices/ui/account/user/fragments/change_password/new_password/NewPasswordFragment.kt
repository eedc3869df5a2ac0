/*
 * Runs the second step of a password change, where the user sets and confirms a new password.
 * Three indicators, for length, number-and-letter and match, are marked valid or invalid live as
 * either field changes. The new-password field and the checked state of each indicator go through
 * UpdatePasswordFormValidator and are bound together to the footer button. A click emits
 * NewPasswordFormData built from both fields plus the email and old password carried in the start
 * model. renderState either opens the success screen and finishes the activity, or switches the
 * footer between loading and content, shows errors and clears the form events.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.change_password.new_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import base.BaseBindingFragment
import databinding.FragmentNewPasswordBinding
import form.FormEvent
import form.bind
import form.clear
import form.toFormValidationResult
import form.validationEvents
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import models.NewPasswordFormData
import newpasswordcontract.NewPasswordView
import observers.ViewObserver
import password.PasswordRules
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.account.user.activities.change_password_success.ChangePasswordSuccessActivity
import pt.raldalix.vvmultiservices.ui.account.user.models.UpdatePasswordStartModel
import validators.UpdatePasswordFormValidator

class NewPasswordFragment(override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentNewPasswordBinding = FragmentNewPasswordBinding::inflate) :
    BaseBindingFragment<NewPasswordView, AddAssociatedUserPresenter, FragmentNewPasswordBinding>(),
    NewPasswordView {

    /**
     * Read lazily from the fragment arguments under "EXTRA_START_MODEL". The !! throws if the
     * argument is absent, which would first happen in field validation or in changePassword.
     */
    private val startModel by lazy { requireArguments().getParcelable<UpdatePasswordStartModel>("EXTRA_START_MODEL")!! }

    @Inject
    lateinit var updatePasswordFormValidator: UpdatePasswordFormValidator

    override fun getTitle() = requireContext().getString(R.string.change_password)

    /**
     * Shared by the new-password field's validationEvents and by the clear() call in the
     * CompletedState branch.
     */
    private val validationSubject = FormEvent.create()

    private fun setupViews() = binding.run {
        tvTitle.text = context?.getString(R.string.set_new_password)
        // A null context leaves each rule label empty rather than failing.
        passwordLength.setView(context?.getString(R.string.password_chars_range) ?: "")
        passwordNumberLetter.setView(context?.getString(R.string.password_must_have_one_number_one_letter) ?: "")
        passwordMatch.setView(context?.getString(R.string.password_match) ?: "")

        stepFooter.updateVisibility(true, false)
        stepFooter.backButton.setOnClickListener {
            goBack(it)
        }

        // The observer is registered with compositeDisposable and receives changes on the main
        // thread, where it updates the indicator views.
        binding.etNewPassword.textChangesConnectable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ViewObserver<CharSequence>(compositeDisposable) {
                private fun validateLength(charSequence: CharSequence) {
                    if (PasswordRules.length.matches(charSequence)) passwordLength.markValid()
                    else passwordLength.markInvalid()
                }

                private fun validateNumberLetter(charSequence: CharSequence) {
                    if (PasswordRules.numberLetter.matches(charSequence)) passwordNumberLetter.markValid()
                    else passwordNumberLetter.markInvalid()
                }

                private fun validateMatch(firstPassword: String, secondPassword: String) {
                    if (firstPassword == secondPassword) passwordMatch.markValid()
                    else passwordMatch.markInvalid()
                }

                // Holds the last new-password text so the confirmation observer can compare
                // against it; confirmSubscribed keeps that observer to one subscription.
                private var latestNewPassword: CharSequence = ""
                private var confirmSubscribed = false

                // The first new-password emission subscribes a single confirmation observer that
                // reads the latest value. It is added to compositeDisposable and ends when it is
                // disposed.
                override fun onNext(t: CharSequence) {
                    super.onNext(t)
                    latestNewPassword = t
                    validateLength(t)
                    validateNumberLetter(t)
                    if (confirmSubscribed) {
                        // The confirmation observer fires only on its own changes, so edits to the
                        // new password recheck the match here. For example, with "abc1" in both
                        // fields and the new password then changed to "abc12", this compares
                        // "abc12" with "abc1" and marks the match invalid.
                        validateMatch(t.toString(), (binding.etConfirmPassword.text ?: "").toString())
                        return
                    }
                    confirmSubscribed = true
                    // Compares each confirmation change against the latest new password value
                    binding.etConfirmPassword.textChangesConnectable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : ViewObserver<CharSequence>(compositeDisposable) {
                            override fun onNext(confirmPassword: CharSequence) {
                                super.onNext(confirmPassword)
                                validateMatch(latestNewPassword.toString(), confirmPassword.toString())
                            }
                        })
                }
            })
    }

    private fun goBack(it: View) {
        requireActivity().onBackPressed()
    }

    override fun renderState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.Charging -> {
                // Opens the success screen, then finishes the host activity, so this form is
                // closed.
                val activity = requireActivity()
                ChangePasswordSuccessActivity.launch(activity)
                activity.finishAfterTransition()
            }
            is AddAssociatedUserViewState.ErrorMessageState -> {
                // Shows the footer's loading state.
                stepFooter.showLoading()
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                showError(viewState.message)
                stepFooter.showContent()
            }
            is AddAssociatedUserViewState.CompletedState -> {
                // Clears the validation events that feed the new-password field, then restores the
                // footer content.
                validationSubject.clear()
                stepFooter.showContent()
            }
        }
    }

    override fun setupFormValidation() {

        // password
        val newPasswordField = binding.etNewPassword.validationEvents(validationSubject)
            .flatMap {
                // The current text is validated together with the old password from the start
                // model and the event's value.
                updatePasswordFormValidator.validate(binding.etNewPassword.text, startModel.oldPassword, it.value)
                    .toFormValidationResult(binding.etNewPassword)
            }
        // Each rule indicator's checked state is validated too, so the button depends on the field
        // and all three rules at once.
        val passwordRuleLength = binding.passwordLength.checkedChanges()
            .flatMap { updatePasswordFormValidator.validate(it).toFormValidationResult(binding.passwordLength) }
        val passwordRuleNumberLetter = binding.passwordNumberLetter.checkedChanges()
            .flatMap {
                updatePasswordFormValidator.validate(it)
                    .toFormValidationResult(binding.passwordNumberLetter)
            }
        val passwordRuleMatch = binding.passwordMatch.checkedChanges()
            .flatMap { updatePasswordFormValidator.validate(it).toFormValidationResult(binding.passwordMatch) }

        // Every stream is bound to the footer button, with subscriptions held in
        // compositeDisposable.
        compositeDisposable.bind(
            newPasswordField,
            passwordRuleLength,
            passwordRuleNumberLetter,
            passwordRuleMatch,
            owner = this,
            button = stepFooter.button
        )
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        setupViews()
        setupFormValidation()
    }

    override fun changePassword(): Observable<NewPasswordFormData> {
        // Null field text becomes an empty string, while the email and the old password always
        // come from the start model.
        return stepFooter.buttonClicks.map {
            NewPasswordFormData(
                email = startModel.email,
                newPassword = binding.etNewPassword.text ?: "",
                oldPassword = startModel.oldPassword,
                confirmationPassword = binding.etConfirmPassword.text ?: ""
            )
        }
    }
}
