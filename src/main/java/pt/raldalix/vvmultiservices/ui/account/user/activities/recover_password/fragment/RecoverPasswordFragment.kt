/*
 * Forms the email step of password recovery. It validates the email field, turns each step-button
 * click into the entered email through recoverPassword, and handles the presenter's states in
 * render, moving to the email-sent step on Completed. A forgot-email link starts
 * ForgotEmailFlowActivity.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.recover_password.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import contracts.RecoverPasswordContract
import forms.FormBinder
import forms.FormEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.FragmentRecoverPasswordBinding
import pt.raldalix.vvmultiservices.ui.account.user.activities.forgot_email.ForgotEmailFlowActivity
import steps.StepFragment
import validators.LoginFormValidator

/**
 * The binding inflater defaults to FragmentRecoverPasswordBinding::inflate, so a no-argument
 * constructor exists.
 */
class RecoverPasswordFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentRecoverPasswordBinding = FragmentRecoverPasswordBinding::inflate
) : StepFragment<RecoverPasswordContract, RecoverPasswordPresenter, FragmentRecoverPasswordBinding>(),
    RecoverPasswordContract {

    /**
     * Must be set before onViewCreated calls setupFormValidation, or reading it throws.
     */
    lateinit var loginFormValidator: LoginFormValidator

    private val formSubject: PublishSubject<FormEvent> = FormEvent.create()

    override fun getTitle(): String = requireContext().getString(R.string.reset_password)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListener()
        setupFormValidation()
    }

    override fun render(viewState: RecoverPasswordViewState) {
        when (viewState) {
            is RecoverPasswordViewState.FieldError -> {
                stepButton.hideLoading()
                // This state carries no message; null is what the email field's error setter
                // receives.
                binding.etEmail.setErrorWithContentDescription(null)
            }
            is RecoverPasswordViewState.Completed  -> {
                // Completed and ErrorMessage are ignored while navigation is suppressed, which
                // leaves the loading indicator showing. FieldError and Reset always apply.
                if (isNavigationSuppressed) return
                stepButton.hideLoading()
                // The entered email, or an empty string, is passed as the argument of the
                // email-sent destination.
                RecoverPasswordFragmentDirections.actionRecoverPasswordFragmentToEmailSent(binding.etEmail.text.orEmpty()).let(::navigate)
            }
            is RecoverPasswordViewState.Reset      -> {
                stepButton.hideLoading()
                // Hands FormBinder.emit the same subject that the email validation stream was
                // bound to.
                FormBinder.emit(formSubject)
            }
            is RecoverPasswordViewState.ErrorMessage -> {
                if (isNavigationSuppressed) return
                stepButton.hideLoading()
                showError(viewState.message)
            }
        }
    }

    override fun setupFormValidation() {
        arrayOf(
            FormBinder.bind(binding.etEmail, formSubject)
                .flatMap { formEvent ->
                    FormBinder.validate(loginFormValidator.validateEmail(binding.etEmail.text, formEvent.text), binding.etEmail)
                }
        ).let { formResults -> FormBinder.bindAll(compositeDisposable, formResults, this, stepButton.button) }
    }

    /**
     * Each step-button click emits the current email text, or an empty string when it is null.
     */
    override fun recoverPassword(): Observable<String> = stepButton.buttonClicks.map { binding.etEmail.text.orEmpty() }

    private fun setupClickListener() {
        binding.forgotEmail.setOnClickListener { onForgotEmailClicked() }
    }

    /**
     * Starts ForgotEmailFlowActivity, whose back press opens the auth screen.
     */
    private fun onForgotEmailClicked() = requireContext().let { ForgotEmailFlowActivity.launch(it) }
}
