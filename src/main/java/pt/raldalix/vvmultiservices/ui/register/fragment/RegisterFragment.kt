/*
 * Lets the user enter a NIF, optionally flagged as foreign, and validates it as they type. On each
 * click of the loading button it emits the value to the presenter. The presenter's states come
 * back through renderState, which navigates to register by mobile, register by email, already
 * online, no account or no contacts, opens a web view, or shows an error. inputSubject is shared
 * state: the validation chain reads it, and the foreign switch and the Reset state both reset it.
 * userFormValidator must be assigned before the first text change reaches the validation chain.
 */
package pt.raldalix.vvmultiservices.ui.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.NavDirections
import basefragment.BaseBindingFragment
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.invisible
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.VVEditText
import pt.raldalix.vvmultiservices.databinding.FragmentRegisterBinding
import pt.raldalix.vvmultiservices.ui.register.token.model.RegisterToken
import pt.raldalix.vvmultiservices.ui.register.web_view.activity.RegisterWebViewActivity
import registerview.RegisterView
import registration.NifConfirmation
import rxvalidation.InputEvent
import rxvalidation.RxViewHelpers
import textextensions.hasText
import validation.UserFormValidator
import wi.o_2

class RegisterFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentRegisterBinding = FragmentRegisterBinding::inflate
) : BaseBindingFragment<RegisterView, RegisterPresenter, FragmentRegisterBinding>(), RegisterView {

    // region Variables
    private val inputSubject: PublishSubject<InputEvent> = InputEvent.create()
    /**
     * Read inside the validation lambda on each text change. If it is still unassigned then, a
     * lateinit access exception is thrown.
     */
    lateinit var userFormValidator: UserFormValidator
    // endregion

    // region System handlers
    override fun onResume() {
        super.onResume()
        // Makes the button visible again on every resume, because navigateTo leaves it invisible
        // when moving to another screen.
        loadingButton.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Run nif validation
        setupFormValidation()

        // handle intent data
        this.arguments?.let { arguments ->
            arguments.getString("EXTRA_START_MODEL")?.let {
                // Runs after setupFormValidation has bound the field, so the prefilled text goes
                // into an already wired field.
                binding.etNif.text = it
            }
        }

        // Switches the field's label and input type between the foreign and domestic NIF variants.
        binding.foreignSwitch.setOnCheckedChangeListener { isForeign ->
            if (isForeign) {
                binding.etNif.editTextLabel = getString(R.string.nif_foreign)
                binding.etNif.type = VVEditText.Type.NIF_FOREIGN
            } else {
                binding.etNif.editTextLabel = getString(R.string.nif)
                binding.etNif.type = VVEditText.Type.NIF
            }
            // Resets the same subject the validation chain consumes, so validation restarts under
            // the new type.
            RxViewHelpers.reset(inputSubject)
        }
    }
    // endregion

    // region View / ViewModel methods
    override fun renderState(viewState: ScheduleVehicleInspectionViewState) {
        // Loading only shows the spinner. Every other state hides it, and most of them act only
        // when isActive is false.
        when (viewState) {
            is ScheduleVehicleInspectionViewState.Loading       -> loadingButton.showLoading()
            is ScheduleVehicleInspectionViewState.Found         -> {
                if (!isActive) {
                    loadingButton.hideLoading()

                    when {
                        // Mobile wins over email. For example, mobile "912" with any email goes to
                        // register by mobile; an empty mobile with email "a@b" goes to email;
                        // neither opens the web view with the NIF. The ?: "" only satisfies the
                        // type, because hasText has already been checked.
                        viewState.mobile.hasText() -> {
                            val action = RegisterFragmentDirections.actionRegisterFragmentToRegisterByMobile(
                                RegisterToken(viewState.nif, viewState.mobile ?: "")
                            )
                            navigateTo(action)
                        }
                        viewState.email.hasText()  -> {
                            val action = RegisterFragmentDirections.actionRegisterFragmentToRegisterByEmail(
                                RegisterToken(viewState.nif, viewState.email ?: "")
                            )
                            navigateTo(action)
                        }
                        else                       -> {
                            // Unlike navigateTo, this path leaves the loading button visible.
                            RegisterWebViewActivity.start(requireContext(), viewState.nif)
                        }
                    }
                }
            }
            is ScheduleVehicleInspectionViewState.Reset         -> {
                loadingButton.hideLoading()
                // Restarts validation as well as stopping the spinner, so the form can be
                // submitted again.
                RxViewHelpers.reset(inputSubject)
            }
            is ScheduleVehicleInspectionViewState.AlreadyOnline -> if (!isActive) {
                loadingButton.hideLoading()

                val action = RegisterFragmentDirections.actionRegisterFragmentToRegisterAlreadyOnlineFragment()
                navigateTo(action)
            }
            is ScheduleVehicleInspectionViewState.NoAccount     -> if (!isActive) {
                loadingButton.hideLoading()

                val action = RegisterFragmentDirections.actionRegisterFragmentToRegisterNoAccountFragment()
                navigateTo(action)
            }
            is ScheduleVehicleInspectionViewState.NoContacts    -> if (!isActive) {
                loadingButton.hideLoading()

                val action = RegisterFragmentDirections.actionRegisterFragmentToRegisterNoContactsFragment()
                navigateTo(action)
            }
            is ScheduleVehicleInspectionViewState.Error         -> if (!isActive) {
                loadingButton.hideLoading()

                // Stays on this screen and only shows the message.
                showErrorMessage(viewState.message)
            }
        }
    }

    override fun getCreateAccountTitle(): String = requireContext().getString(R.string.create_account)
    /**
     * Builds one NifConfirmation for each value from buttonClicks, using the raw text and the
     * switch state read at that moment.
     */
    override fun registerIntent(): o_2<NifConfirmation> = loadingButton.buttonClicks.f0 {
        NifConfirmation(
            nif = binding.etNif.rawText,
            foreign = binding.foreignSwitch.isChecked
        )
    }
    // endregion

    // region ui
    override fun setupFormValidation() {
        // Ties the NIF text changes, fed through inputSubject and each checked by
        // userFormValidator against the raw text, switch state and event value, to
        // loadingButton.button. The subscription is kept in compositeDisposable.
        RxViewHelpers.bindValidation(
            compositeDisposable,
            RxViewHelpers.textChanges(binding.etNif, inputSubject)
                .O {
                    RxViewHelpers.validateField(
                        userFormValidator.validate(binding.etNif.rawText, binding.foreignSwitch.isChecked, it.value),
                        binding.etNif
                    )
                },
            button = loadingButton.button,
            view = this
        )
    }

    /**
     * Hides the loading button after navigating, so it is not visible during the transition.
     * onResume shows it again on return.
     */
    private fun navigateTo(destinationId: NavDirections) {
        navigate(destinationId)
        loadingButton.invisible()
    }
    // endregion
}
