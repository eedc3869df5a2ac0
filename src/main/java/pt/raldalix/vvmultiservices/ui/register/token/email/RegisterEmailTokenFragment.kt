/*
 * Shows a modal whose header is the registration token's value formatted into
 * register_token_title, with a description and an insert-code button. Tapping the button starts
 * RegisterWebViewActivity with the token's fiscal number. The token arrives as a parcelable
 * argument.
 */
package pt.raldalix.vvmultiservices.ui.register.token.email

import android.os.Bundle
import android.view.View
import emailtoken.EmailTokenViewState
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.modal.ModalFragment
import pt.raldalix.vvmultiservices.ui.register.token.model.RegisterToken
import pt.raldalix.vvmultiservices.ui.register.web_view.activity.RegisterWebViewActivity

class RegisterEmailTokenFragment : ModalFragment<Any, EmailTokenViewState>() {

    /**
     * Read from arguments under EXTRA_START_MODEL. Because of !!, the first access throws if the
     * entry is absent, so the fragment must be created with that argument.
     */
    private val registerToken: RegisterToken by lazy {
        requireArguments().getParcelable<RegisterToken>("EXTRA_START_MODEL")!!
    }

    private val title: String by lazy {
        // register_token_title is used as a format pattern, with the token value as its only
        // argument.
        requireContext().getString(R.string.register_token_title).format(registerToken.value)
    }

    private val description: String by lazy {
        requireContext().getString(R.string.register_email_token_description)
    }

    private val actionButtonTitle: String by lazy {
        requireContext().getString(R.string.insert_code)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionButton.setOnClickListener(this::handleClick)
    }

    private fun handleClick(view: View) {
        openWebView(view)
    }

    private fun openWebView(view: View) {
        // Only the attached context and the fiscal number are passed on; the clicked view is not.
        requireContext().let { context ->
            RegisterWebViewActivity.start(context, registerToken.fiscalNumber)
        }
    }

    override fun getButtonText() = actionButtonTitle

    override fun getHeaderTitle() = title

    override fun getDescriptionText() = description

    override fun getTitle2(): String = requireContext().getString(R.string.create_account)
}
