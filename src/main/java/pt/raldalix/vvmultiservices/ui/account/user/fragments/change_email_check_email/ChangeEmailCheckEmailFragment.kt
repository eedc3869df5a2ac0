/*
 * Shows the screen asking the user to check their inbox after an email change, and turns taps on
 * the resend label into a stream of addresses exposed through ChangeEmailCheckEmailView.
 * renderState switches the multi-state view between loading and content and sets the resend label
 * to "sent" and disabled, or back to enabled. When EmailNotReceivedActivity returns a new address,
 * it is kept in newEmail. From then on, every resend click sends that address instead of the one
 * passed in the fragment arguments.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.change_email_check_email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import checkemail.ChangeEmailCheckEmailView

import basefragment.BaseBindingFragment

import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.core.Observable

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.invisible
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentChangeEmailCheckEmailBinding
import pt.raldalix.vvmultiservices.ui.account.user.activities.email_not_received.EmailNotReceivedActivity

/**
 * The inflater parameter defaults to the generated binding's inflate, so callers normally
 * construct the fragment with no arguments.
 */
class ChangeEmailCheckEmailFragment(
    viewBindingLayoutInflater: (LayoutInflater) -> FragmentChangeEmailCheckEmailBinding =
        FragmentChangeEmailCheckEmailBinding::inflate
) : BaseBindingFragment<ChangeEmailCheckEmailView,
        ChangeEmailCheckEmailPresenter,
        FragmentChangeEmailCheckEmailBinding>(), ChangeEmailCheckEmailView {

    override val bindingInflater: (LayoutInflater) -> FragmentChangeEmailCheckEmailBinding =
        viewBindingLayoutInflater

    override fun getToolbarTitle() = requireContext().getString(R.string.change_register_email)

    /**
     * Read lazily on the first resend click; the !! throws if the arguments lack
     * EXTRA_START_MODEL.
     */
    private val email: String by lazy {
        requireArguments().getString("EXTRA_START_MODEL")!!
    }

    /**
     * Stays null until onActivityResult receives an address, and once set it takes priority over
     * email for every later resend.
     */
    private var newEmail: String? = null

    private fun enableResendEmail() {
        binding.tvResendEmail.text = getString(R.string.resend_email)
        binding.tvResendEmail.isClickable = true
    }

    /**
     * When navigation is suppressed, EmailSent re-enables resend instead of locking it, and Error
     * is not rendered at all.
     */
    override fun renderState(viewState: ChangeEmailCheckEmailViewState) {
        when (viewState) {
            is ChangeEmailCheckEmailViewState.Loading -> binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
            is ChangeEmailCheckEmailViewState.EmailSent -> {
                if (!isNavigationSuppressed) {
                    binding.tvResendEmail.text = getString(R.string.email_sent)
                    binding.tvResendEmail.isClickable = false
                } else {
                    enableResendEmail()
                }
                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
            is ChangeEmailCheckEmailViewState.Error -> {
                if (!isNavigationSuppressed) {
                    binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                    showError(viewState.error)
                }
            }
        }
    }

    /**
     * The address is chosen at click time, not at subscription time. For example, a click before
     * any result sends email, and a click after a returned "b@x" sends "b@x".
     */
    override fun sendEmailIntents(): Observable<String> {
        return binding.tvResendEmail
            .clicks()
            .map { newEmail ?: email }
    }

    /**
     * The request code 0 passed here is the one onActivityResult checks for.
     */
    private fun setupListeners() {
        requireFooter().invisible()
        binding.tvEmailNotReceived.setOnClickListener { EmailNotReceivedActivity.launch(this, 0) }
        binding.btnOpenEmailApp.setOnClickListener {
            VVIntentUtils.canOpenEmail(requireContext())
        }
    }

    /**
     * Resend is re-enabled on every result, whatever its code. If the result is OK but has no
     * EXTRA_NEW_EMAIL extra, the previous newEmail is kept.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        enableResendEmail()

        // Request code 0 is the one used to launch EmailNotReceivedActivity
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            data.extras?.getString("EXTRA_NEW_EMAIL")?.let { newEmail = it }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }
}
