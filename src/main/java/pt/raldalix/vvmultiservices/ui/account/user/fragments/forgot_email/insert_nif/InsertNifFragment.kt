/*
 * Collects a tax number (NIF), validates it as the user types, and turns a footer button click
 * into a NifConfirmation. render handles four states. Idle shows loading and clears the field
 * error. Success picks one of three destinations from the customer status. Reset and the
 * foreign-NIF toggle push an event into nifSubject, which reaches the validation chain through
 * textChanges. onViewCreated runs setupLayout and then setupFormValidation.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.forgot_email.insert_nif

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import basefragment.BaseBindingFragment
import insertnif.InsertNifViewState
import io.reactivex.rxjava3.subjects.PublishSubject
import nif.NifConfirmation
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.VVEditText
import pt.raldalix.vvmultiservices.databinding.FragmentInsertNifBinding
import pt.raldalix.vvmultiservices.ui.account.user.models.RecoverUserNameData
import pt.raldalix.vvmultiservices.ui.account.user.models.RecoverUserNameData.CustomerStatus
import rxform.TextChangeEvent
import rxform.bindAll
import rxform.emit
import rxform.textChanges
import rxform.validate
import validation.UserFormValidator
import wi.o_2

class InsertNifFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentInsertNifBinding = FragmentInsertNifBinding::inflate
) : BaseBindingFragment<InsertNifViewState, AddAssociatedUserViewState, FragmentInsertNifBinding>(),
    InsertNifViewState {

    /**
     * Must be assigned before any text change reaches the validation lambda in
     * setupFormValidation, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var userFormValidator: UserFormValidator

    /**
     * Given to textChanges in setupFormValidation, so emit() on it is how code outside the edit
     * text feeds the field's validation stream.
     */
    private val nifSubject: PublishSubject<TextChangeEvent> = TextChangeEvent.createSubject()

    override fun getBindingInflater() = viewBindingLayoutInflater
    override fun getTitle(): String = requireContext().getString(R.string.forgot_email)

    override fun confirmNifInput(): o_2<NifConfirmation> {
        return stepFooterView().buttonClicks.f0 {
            // Built from rawText and the current foreign flag at the moment of the click.
            NifConfirmation(binding.etNif.rawText, binding.foreignNif.isNifForeign)
        }
    }

    override fun render(viewState: InsertNifState) {
        when (viewState) {
            is InsertNifState.Idle -> {
                stepFooterView().showLoading()
                // The cast picks the String? overload of setError.
                binding.etNif.setError(null as String?)
            }
            is InsertNifState.Success -> if (!isNavigationSuppressed) {
                stepFooterView().showContent()
                handleCustomerStatus(viewState.data)
            }
            is InsertNifState.Reset -> {
                stepFooterView().showContent()
                nifSubject.emit()
            }
            is InsertNifState.Error -> if (!isNavigationSuppressed) {
                stepFooterView().showContent()
                handleErrorOrLogin(viewState.throwable)
            }
        }
    }

    private fun setupLayout() {
        val footerView = stepFooterView()
        footerView.show()
        footerView.updateState(false, true)
        // Changing the NIF kind swaps the label and input type, then emits so the existing text is
        // checked again against the new type.
        binding.foreignNif.setOnCheckedChangeListener { isForeign ->
            if (isForeign) {
                binding.etNif.setEditTextLabel(getString(R.string.nif_foreign))
                binding.etNif.setType(VVEditText.Type.NIF_FOREIGN)
            } else {
                binding.etNif.setEditTextLabel(getString(R.string.nif))
                binding.etNif.setType(VVEditText.Type.NIF)
            }
            nifSubject.emit()
        }
    }

    private fun handleCustomerStatus(data: RecoverUserNameData) {
        // RegisteredCustomer passes userName, or an empty string if it is null.
        // UnregisteredCustomer passes the field's rawText instead of a value from data. Error is
        // reported as a plain Throwable. null does nothing, so the user stays on this screen.
        when (data.customerStatus) {
            CustomerStatus.UnknownCustomer -> {
                val directions = InsertNifFragmentDirections.actionInsertNifFragmentToNotClientFragment()
                navigateTo(directions)
            }
            CustomerStatus.RegisteredCustomer -> {
                val directions = InsertNifFragmentDirections
                    .actionInsertNifFragmentToClientRegisteredFragment(data.userName.orEmpty())
                navigateTo(directions)
            }
            CustomerStatus.UnregisteredCustomer -> {
                val directions = InsertNifFragmentDirections
                    .actionInsertNifFragmentToUnregisteredFragment(binding.etNif.rawText)
                navigateTo(directions)
            }
            CustomerStatus.Error -> {
                handleErrorOrLogin(Throwable())
            }
            null -> {}
        }
    }

    override fun setupFormValidation() {
        // The NIF validation stream is bound together with this fragment and the footer button.
        subs.bindAll(
            arrayOf(
                binding.etNif.textChanges(nifSubject)
                    .O {
                        // The raw text and the foreign flag come from the views, while it.text
                        // comes from the event. The result is applied to etNif through validate.
                        userFormValidator.validateNif(
                            binding.etNif.rawText,
                            binding.foreignNif.isNifForeign,
                            it.text
                        ).validate(binding.etNif)
                    }
            ),
            this,
            stepFooterView().button
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        setupFormValidation()
    }
}
