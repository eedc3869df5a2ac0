/*
 * Asks for the user's password to confirm a change of registered email. Each footer button click
 * builds a ConfirmPasswordRequest from the EXTRA_START_MODEL argument and the current password
 * text. While the user types, the password field is validated through emptyStringFormValidator,
 * which is wired to the footer button by bindButton. renderState maps each presenter state to the
 * footer's loading or content display, to a dialog, or to an emitted dismiss event. Completed
 * opens the success screen and closes the host activity. emptyStringFormValidator must be assigned
 * before the first text change reaches the validation chain.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.change_email_confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import emailconfirmation.ChangeEmailConfirmationView

import basefragment.BaseBindingFragment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.FragmentChangeEmailConfirmationBinding
import pt.raldalix.vvmultiservices.ui.account.user.activities.change_email_success.ChangeEmailSuccessActivity
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

import confirmpassword.ConfirmPasswordRequest

import validation.FormValidator

import rxform.RxEvent
import rxform.bindButton
import rxform.emitClick
import rxform.fieldChanges
import rxform.validateField

class ChangeEmailConfirmationFragment(
    viewBindingLayoutInflater: (LayoutInflater) -> FragmentChangeEmailConfirmationBinding =
        FragmentChangeEmailConfirmationBinding::inflate
) : BaseBindingFragment<ChangeEmailConfirmationView,
        ChangeEmailConfirmationPresenter, FragmentChangeEmailConfirmationBinding>(), ChangeEmailConfirmationView {

    override val bindingInflater: (LayoutInflater) -> FragmentChangeEmailConfirmationBinding =
        viewBindingLayoutInflater

    override fun getToolbarTitle() = requireContext().getString(R.string.change_register_email)

    /**
     * Receives one event each time a Dismissed state is rendered.
     */
    private val dismissSubject: PublishSubject<RxEvent> = RxEvent.create()

    /**
     * Must be assigned from outside before the user edits the password, because the validation
     * chain reads it on each change.
     */
    lateinit var emptyStringFormValidator: FormValidator

    /**
     * The argument and password are read on every click, so each request carries the text as it is
     * at that moment; a missing argument becomes an empty string.
     */
    override fun confirmPasswordRequests(): Observable<ConfirmPasswordRequest> {
        return requireFooter().buttonClicks.map {
            ConfirmPasswordRequest(
                requireArguments().getString("EXTRA_START_MODEL").orEmpty(),
                with(binding) {
                    etNewPassword.text.orEmpty()
                })
        }
    }

    /**
     * Every state except Loading, and except Completed while navigation is suppressed, puts the
     * footer back into content mode.
     */
    override fun renderState(viewState: ChangeEmailConfirmationViewState) {
        when (viewState) {
            is ChangeEmailConfirmationViewState.Loading -> requireFooter().showLoading()
            is ChangeEmailConfirmationViewState.ErrorState -> {
                showError(viewState.error)
                requireFooter().showContent()
            }
            is ChangeEmailConfirmationViewState.Dismissed -> {
                emitClick(dismissSubject)
                requireFooter().showContent()
            }
            is ChangeEmailConfirmationViewState.InvalidPassword -> {
                // Dismissing the invalid-password dialog runs this callback, which clears the
                // field for a fresh attempt.
                VVDialogUtils.showInvalidPasswordDialog(requireContext(), {
                    // Clear the password field
                    binding.etNewPassword.setText("")
                })
                requireFooter().showContent()
            }
            is ChangeEmailConfirmationViewState.InvalidLink -> {
                VVDialogUtils.showDefaultAlertDialog(requireContext(),
                    getString(R.string.title_invalid_link),
                    getString(R.string.title_invalid_link_description))
                requireFooter().showContent()
            }
            is ChangeEmailConfirmationViewState.Completed -> {
                if (!isNavigationSuppressed) {
                    requireFooter().showContent()
                    // The success screen is launched before the host activity finishes.
                    ChangeEmailSuccessActivity.launch(requireContext())
                    requireActivity().finishAfterTransition()
                }
            }
        }
    }

    private fun setupHeader() {
        requireFooter().configure(showBubble = false, showFooter = false)
        binding.tvInsertPassword.text = context?.getString(R.string.insert_password)
    }

    /**
     * Each change in the password field reruns the validator on the current text and marks that
     * field with the result before the result reaches bindButton.
     */
    override fun setupFormValidation() {
        compositeDisposable.bindButton(
            fieldsChanges = arrayOf(binding.etNewPassword.fieldChanges()
                .flatMap {
                    emptyStringFormValidator.validate(binding.etNewPassword.text)
                        .validateField(binding.etNewPassword)
                }),
            this,
            button = requireFooter().button
        )
    }

    /**
     * setupHeader runs before setupFormValidation, so the footer is configured before its button
     * is bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupFormValidation()
    }
}
