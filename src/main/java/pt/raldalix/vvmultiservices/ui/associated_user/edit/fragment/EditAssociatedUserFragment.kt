/*
 * Shows a landscape edit form for an associated user, filling the name, email and phone fields
 * from the AssociatedUser passed in the fragment arguments. The presenter drives it through
 * loadInitialUser, updateAssociatedUserEvents and renderViewState. Each view state sets one of two
 * MultiStateViews, msv or msvUpdate, and some states also show a message, an error or a dialog.
 * The email is shown with a help text whose underlined tail links to contacts. Name and phone are
 * validated as they change, and both checks share one validation subject.
 */
package pt.raldalix.vvmultiservices.ui.associated_user.edit.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import associateduser.EditAssociatedUserView

import databinding.FragmentEditAssociatedUserBinding

import javax.inject.Inject

import movement.ClickableMovementMethod

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.utils.VVDialogUtils

import validation.ValidationEvent
import validation.addFormValidation
import validation.showValidationResult
import validation.triggerValidation
import validation.validationEvents

import validators.AssociatedUserFormValidator

import wi.o_2

class EditAssociatedUserFragment @JvmOverloads constructor(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentEditAssociatedUserBinding = FragmentEditAssociatedUserBinding::inflate
) : BaseVVMultiservicesFragment<EditAssociatedUserView, AddAssociatedUserPresenter, FragmentEditAssociatedUserBinding>(), EditAssociatedUserView {

    /**
     * Usable only after injection has run; setupFormValidation uses it to check the name and the
     * phone number.
     */
    @Inject
    lateinit var associatedUserFormValidator: AssociatedUserFormValidator

    /**
     * Passed to the validation events of both fields and triggered on ErrorMessageState, so the
     * two checks hang off one source.
     */
    private val validationSubject = ValidationEvent.create()

    /**
     * Re-read from the arguments on every access; the !! throws if the fragment was opened without
     * an AssociatedUser under EXTRA_START_MODEL.
     */
    private val startModel: AssociatedUser
        get() = arguments?.getParcelable<AssociatedUser>("EXTRA_START_MODEL")!!

    override fun onViewCreatedHook() {
        popBack(Bundle())
    }

    override fun getHasToolbar(): Boolean {
        return false
    }

    override fun getToolbarHome(): ToolbarHome {
        return ToolbarHome.ARROW
    }

    override fun getToolbarColor(): VVColor.Toolbar {
        return VVColor.Toolbar.DARK_GRADIENT
    }

    override fun getTitle(): String {
        return getString(R.string.screen_edit_associated_user_title)
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentEditAssociatedUserBinding {
        return viewBindingLayoutInflater
    }

    override fun getUsesCustomBack(): Boolean {
        return true
    }

    override fun isLandscapeOnly(): Boolean {
        return true
    }

    /**
     * The initial user is not fetched: the lambda on the loading-state observable built on msv
     * returns the start model from the arguments.
     */
    override fun loadInitialUser(): o_2<AssociatedUser> {
        return createLoadingStateObservable(binding.msv)
                .f0 { _ -> startModel }
    }

    override fun renderViewState(viewState: AddAssociatedUserViewState) {
        // Each branch sets exactly one of the two MultiStateViews, msv or msvUpdate; some branches
        // also show a message, an error or a dialog.
        when (viewState) {
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                binding.bindUser(viewState.user)
                binding.msv.setViewState(MultiStateView.ViewState.CONTENT)
            }
            is AddAssociatedUserViewState.SearchRequestedState -> {
                // The error's localized message is shown only when it is non-null, and msvUpdate
                // goes back to content either way.
                viewState.throwable.localizedMessage?.let { showMessage(it) }
                binding.msvUpdate.setViewState(MultiStateView.ViewState.CONTENT)
            }
            is AddAssociatedUserViewState.SearchResultState -> {
                binding.msvUpdate.setViewState(MultiStateView.ViewState.LOADING)
            }
            is AddAssociatedUserViewState.ContentState -> {
                // The dialog is not cancelable, so the user must pick a button. Both buttons pop
                // back, and only the second adds EXTRA_REDIRECT_TO_MESSAGES = true to the result
                // Bundle.
                VVDialogUtils.showDialog(
                    context = requireContext(),
                    title = requireContext().getString(R.string.success),
                    message = requireContext().getString(R.string.this_change_can_take_up_to_24_hours_check_messages),
                    firstButtonText = requireContext().getString(R.string.ok),
                    firstClickListener = DialogInterface.OnClickListener { _, _ ->
                        popBack(Bundle())
                    },
                    secondButtonText = requireContext().getString(R.string.show_message),
                    secondClickListener = DialogInterface.OnClickListener { _, _ ->
                        popBack(Bundle().apply {
                            putBoolean(
                                "EXTRA_REDIRECT_TO_MESSAGES",
                                true
                            )
                        })
                    },
                    cancelable = false
                )
                binding.msvUpdate.setViewState(MultiStateView.ViewState.CONTENT)
            }
            is AddAssociatedUserViewState.CompletedState -> {
                binding.msv.setViewState(MultiStateView.ViewState.LOADING)
            }
            is AddAssociatedUserViewState.ErrorMessageState -> {
                binding.msvUpdate.setViewState(MultiStateView.ViewState.CONTENT)
                validationSubject.triggerValidation()
            }
            is AddAssociatedUserViewState.Charging -> {
                binding.msv.setViewState(MultiStateView.ViewState.ERROR)
                showError(viewState.throwable)
            }
        }
    }

    private fun FragmentEditAssociatedUserBinding.bindUser(user: AssociatedUser) {
        etName.setText(user.name)
        // A null email is bound as an empty string, so bindEmail always gets text and still builds
        // the help message.
        bindEmail(user.email ?: "")
        etPhone.setText(user.phoneNumber)
    }

    private fun bindEmail(email: String) {
        binding.etEmail.setText(email)

        val editUserHelpMessage = SpannableStringBuilder(getString(R.string.screen_edit_associated_user_update_email_1))
        // spanStart marks where the second string will begin, so the underline and the link cover
        // only the appended part; with a 20-character first part and a 10-character second part,
        // both spans run from 20 to 30.
        val spanStart = editUserHelpMessage.length

        // If the color state list is missing, the second string is never appended, and the help
        // text is only the first part, with no link.
        ContextCompat.getColorStateList(requireContext(), R.color.pressed_html)?.let { color ->
            val linkColor = color.defaultColor
            // Uses the list's pressed-state color, or Color.BLACK if no state in the list matches.
            val linkHighlightColor = color.getColorForState(intArrayOf(android.R.attr.state_pressed), Color.BLACK)

            editUserHelpMessage.append(getString(R.string.screen_edit_associated_user_update_email_2))
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of these spans.
            editUserHelpMessage.setSpan(UnderlineSpan(), spanStart, editUserHelpMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val span = ContactsLinkSpan(linkColor, linkHighlightColor, this)
            editUserHelpMessage.setSpan(span, spanStart, editUserHelpMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.tvEmailHelp.text = editUserHelpMessage
        // A ClickableSpan reacts to taps only when the TextView has a movement method that passes
        // them to onClick.
        binding.tvEmailHelp.movementMethod = ClickableMovementMethod()
    }

    /**
     * Builds the update payload as a copy of the start model with the current name and phone text,
     * so the email and every other field keep their passed-in values.
     */
    override fun updateAssociatedUserEvents(): o_2<AssociatedUser> {
        return ig.a_2.a(binding.btnUpdate)
                .f0 {
                    val startModel = startModel

                    startModel.copy(name = binding.etName.text, phoneNumber = binding.etPhone.text)
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Validation is set up only after super.onViewCreated returns, because it reads fields
        // from the binding.
        setupFormValidation()
    }

    /**
     * Each field's validation events check its current text, pass event.showErrors through and
     * show the result on that field. The two streams, this fragment and btnUpdate go to
     * addFormValidation, which is called on compositeDisposable.
     */
    override fun setupFormValidation() {
        compositeDisposable.addFormValidation(
                arrayOf(
                        binding.etName.validationEvents(validationSubject).O { event ->
                            showValidationResult(associatedUserFormValidator.validateName(binding.etName.text, event.showErrors), binding.etName)
                        },
                        binding.etPhone.validationEvents(validationSubject).O { event ->
                            showValidationResult(associatedUserFormValidator.validatePhoneNumber(binding.etPhone.text, showErrors = event.showErrors), binding.etPhone)
                        }
                ),
                this,
                binding.btnUpdate
        )
    }
}
