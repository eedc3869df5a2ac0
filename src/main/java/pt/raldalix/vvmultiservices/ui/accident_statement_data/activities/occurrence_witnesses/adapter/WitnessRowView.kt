/*
 * Shows one witness as a vertical row of three edit texts with a numbered title and a delete
 * button, and reports every keystroke to a listener. The same edit texts are also handed out
 * through FormViews, which turns their changes into validation result streams. Attaching a
 * listener before bindWitness means setText fires the new watchers, so the listener hears the
 * bound values as changes.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_witnesses.adapter

import am.WitnessFormValidator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import io.reactivex.rxjava3.subjects.PublishSubject
import pg.Observable
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.VVEditText
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_witnesses.model.Witness
import pt.raldalix.vvmultiservices.ui.validation.editTextChanges
import pt.raldalix.vvmultiservices.ui.validation.validateField
import w00.SimpleTextWatcher
import yr.WitnessRowBinding
import ze0.ValidationRequest
import ze0.ValidationResult

class WitnessRowView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    // The layout is inflated with this view as its parent, so its children become children of the
    // row.
    private val binding: WitnessRowBinding =
        WitnessRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Stacks the inflated children top to bottom.
        orientation = VERTICAL
    }

    // The watchers are kept so a later listener change can detach them; they stay null until the
    // first listener is set.
    private var nameTextWatcher: SimpleTextWatcher? = null
    private var addressTextWatcher: SimpleTextWatcher? = null
    private var phoneNumberTextWatcher: SimpleTextWatcher? = null

    // position goes into the title's format string unchanged, so passing 1 shows the first witness
    // as number 1; the caller decides whether numbering starts at 0 or 1.
    fun bindWitness(witness: Witness, position: Int) {
        binding.tvWitnessNumber.text = context.getString(R.string.witness_number, position)
        binding.etWitnessName.setText(witness.name)
        binding.etWitnessAddress.setText(witness.address)
        binding.etWitnessPhoneNumber.setText(witness.phoneNumber)
    }

    // Each watcher is removed before being added again, so repeated calls never stack duplicates.
    // Otherwise one keystroke would notify the listener several times. New watchers are created
    // on every call, bound to the given callback.
    fun setOnWitnessDataChangedListener(callback: WitnessDataChangedListener) {
        //Removing any old TextWatchers that may have been set
        nameTextWatcher?.let { binding.etWitnessName.removeTextChangedListener(it) }
        addressTextWatcher?.let { binding.etWitnessAddress.removeTextChangedListener(it) }
        phoneNumberTextWatcher?.let { binding.etWitnessPhoneNumber.removeTextChangedListener(it) }

        //Adding each respective TextWatcher to the associated EditText
        NameTextWatcher(callback).also { nameTextWatcher = it }.let {
            binding.etWitnessName.addTextChangedListener(it)
        }
        AddressTextWatcher(callback).also { addressTextWatcher = it }.let {
            binding.etWitnessAddress.addTextChangedListener(it)
        }
        PhoneNumberTextWatcher(callback).also {
            phoneNumberTextWatcher = it
        }.let {
            binding.etWitnessPhoneNumber.addTextChangedListener(it)
        }
    }

    // Returns a new FormViews each call, but it wraps the same three edit texts.
    fun getFormViews() = FormViews(
        etWitnessName = binding.etWitnessName,
        etWitnessAddress = binding.etWitnessAddress,
        phoneNumber = binding.etWitnessPhoneNumber,
    )

    fun setOnDeleteClickListener(listener: View.OnClickListener) {
        binding.btnDelete.setOnClickListener(listener)
    }

    data class FormViews(
        val etWitnessName: VVEditText,
        val etWitnessAddress: VVEditText,
        val phoneNumber: VVEditText,
    ) {

        /**
         * Each field's changes from editTextChanges, which is also fed by the validation subject,
         * are mapped to a validator check of the field's current text and the emitted item's
         * enabled flag, and validateField applies the result to that field. flatMap does not
         * cancel a check that is still running when the next change arrives. The list is always
         * name, address, phone.
         */
        fun getValidationResultObservableList(
            witnessFormValidator: WitnessFormValidator,
            validationSubject: PublishSubject<ValidationRequest>
        ): List<Observable<ValidationResult>> {
            val nameObservable = etWitnessName
                .editTextChanges(validationSubject)
                .flatMap {
                    witnessFormValidator
                        .validateName(etWitnessName.text, it.isEnabled)
                        .validateField(etWitnessName)
                }
            val addressObservable = etWitnessAddress
                .editTextChanges(validationSubject)
                .flatMap {
                    witnessFormValidator
                        .validateAddress(etWitnessAddress.text, it.isEnabled)
                        .validateField(etWitnessAddress)
                }
            val phoneNumberObservable = phoneNumber
                .editTextChanges(validationSubject)
                .flatMap {
                    witnessFormValidator
                        .validatePhone(phoneNumber.text, it.isEnabled)
                        .validateField(phoneNumber)
                }

            return listOf(
                nameObservable,
                addressObservable,
                phoneNumberObservable,
            )
        }
    }

    // Only onTextChanged is forwarded, with the full current text; a null CharSequence reaches the
    // listener as the string "null".
    class NameTextWatcher(private val listener: WitnessDataChangedListener) : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener.onNameChanged(s.toString())
        }
    }

    // Forwards the full address text after each change.
    class AddressTextWatcher(private val listener: WitnessDataChangedListener) : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener.onAddressChanged(s.toString())
        }
    }

    // Forwards the full phone number text after each change.
    class PhoneNumberTextWatcher(private val listener: WitnessDataChangedListener) :
        SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener.onPhoneNumberChanged(s.toString())
        }
    }

    // Receives one callback per text change on the matching field, carrying that field's whole
    // text, not the changed part.
    interface WitnessDataChangedListener {
        fun onNameChanged(name: String)
        fun onAddressChanged(address: String)
        fun onPhoneNumberChanged(phoneNumber: String)
    }
}
