/*
 * Collects a new email address and its confirmation, checks both as the user types, and sends them
 * when the footer button is tapped. The text streams of both fields share one subject and feed
 * validator chains whose results are applied to each field. validateForm combines these chains
 * with the footer button under compositeDisposable. The presenter's replies arrive through
 * showViewState, which shows errors, replays validation, or navigates to the confirmation step
 * with the typed address.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.change_email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import base.BaseBindingFragment
import changeemail.ChangeEmailView
import formvalidation.TextChangeEvent
import formvalidation.applyToUITextForm
import formvalidation.fakeChanges
import formvalidation.textChanges
import formvalidation.validateForm
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.show
import pt.raldalix.vvmultiservices.databinding.FragmentChangeEmailBinding
import updateemail.UpdateEmailModel
import validators.UpdateEmailFormValidator

class ChangeEmailFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentChangeEmailBinding =
        FragmentChangeEmailBinding::inflate
) : BaseBindingFragment<ChangeEmailView, ChangeEmailPresenter, FragmentChangeEmailBinding>(), ChangeEmailView {

    /**
     * Both fields' textChanges streams use this subject. Calling fakeChanges on it pushes
     * synthetic events, so the validation chains run again without any typing.
     */
    private val textChangeSubject: PublishSubject<TextChangeEvent> = TextChangeEvent.createSubject()

    /**
     * Must be set before the first text event reaches a chain in setupFormValidation. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var updateEmailFormValidator: UpdateEmailFormValidator

    override val screenTitle: String
        get() = requireContext().getString(R.string.change_register_email)

    override fun showViewState(viewState: ChangeEmailViewState) {
        when (viewState) {
            is ChangeEmailViewState.ShowError -> {
                // Every state except Loading calls hideLoading. NavigateToConfirmation does so
                // only when navigation is not suppressed, so otherwise the spinner started by
                // Loading stays visible.
                showError(viewState.message)
                footer.hideLoading()
            }
            is ChangeEmailViewState.ClearForm -> {
                textChangeSubject.fakeChanges()
                footer.hideLoading()
            }
            is ChangeEmailViewState.NewEmailUsedInVvm -> {
                // Address conflicts reported by the presenter appear as an error on the new-email
                // field, separately from the validator's own checks.
                binding.etNewEmail.setErrorMessage(
                    requireContext().getString(R.string.email_already_associated_with_another_vvm_account),
                    false
                )
                footer.hideLoading()
            }
            is ChangeEmailViewState.NewEmailUsedByAccount -> {
                binding.etNewEmail.setErrorMessage(
                    requireContext().getString(R.string.email_already_associated_with_another_account),
                    false
                )
                footer.hideLoading()
            }
            is ChangeEmailViewState.Loading -> {
                footer.showLoading()
            }
            is ChangeEmailViewState.NavigateToConfirmation -> {
                if (!isNavigationSuppressed) {
                    footer.hideLoading()
                    // The confirmation destination gets the new-email text as it reads at this
                    // moment, with null turned into an empty string.
                    val directions = ChangeEmailFragmentDirections
                        .actionChangeEmailFragmentToNewEmail(
                            binding.etNewEmail.text.orEmpty()
                        )
                    navigateWith(directions)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The footer is shown before validateForm binds its button, and then both fields start
        // validating on each text change.
        resetLayoutState()
        setupFormValidation()
        binding.etNewEmail.validateOnTextChange()
        binding.etConfirmEmail.validateOnTextChange()
    }

    override fun setupFormValidation() {
        validateForm(
            compositeDisposable,
            arrayOf(
                binding.etNewEmail.textChanges(textChangeSubject)
                    .flatMap {
                        // it.isEmpty() is passed to each check as its emptiness flag. andThen
                        // subscribes to the not-current-email check only after the format check
                        // completes, so a badly formed address is never compared with
                        // presenter.currentEmail().
                        updateEmailFormValidator.validateEmail(binding.etNewEmail.text, it.isEmpty())
                            .andThen(
                                updateEmailFormValidator.validateNotCurrentEmail(
                                    binding.etNewEmail.text,
                                    presenter.currentEmail(),
                                    it.isEmpty()
                                )
                            )
                            .applyToUITextForm(binding.etNewEmail)
                    },
                binding.etConfirmEmail.textChanges(textChangeSubject)
                    .flatMap {
                        // The confirmation is checked against the new-email text as read when this
                        // field emits, and the result is applied only to the confirmation field.
                        updateEmailFormValidator.validateConfirmation(
                            binding.etNewEmail.text, binding.etConfirmEmail.text, it.isEmpty()
                        )
                            .applyToUITextForm(
                                binding.etConfirmEmail,
                            )
                    }
            ),
            this,
            footer.button
        )
    }

    private fun resetLayoutState() {
        footer.show()
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentChangeEmailBinding =
        viewBindingLayoutInflater

    override fun updateEmailClicks(): Observable<UpdateEmailModel> =
        footer.buttonClicks.map {
            // Both texts are read at tap time, and null text becomes an empty string.
            UpdateEmailModel(
                binding.etNewEmail.text.orEmpty(),
                binding.etConfirmEmail.text.orEmpty()
            )
        }

    override fun navigationClicks(): Observable<Unit> = createStateObservable()
}
