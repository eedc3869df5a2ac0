/*
 * Shows the last step of password recovery: the address from the fragment arguments goes into the
 * instructions, and the resend, help and support-call labels are wired up once the view exists.
 * Taps on the resend label reach the presenter through recoverPasswordClicks as that address. The
 * presenter's states come back through showViewState, which switches the multi-state view between
 * loading and content and flips the resend label between its sent and resend forms.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.recover_password.success.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import base.BaseBindingFragment
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentRecoverPasswordSuccessBinding
import recoverpassword.RecoverPasswordSuccessView

class RecoverPasswordSuccessFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentRecoverPasswordSuccessBinding =
        FragmentRecoverPasswordSuccessBinding::inflate
) :
    BaseBindingFragment<RecoverPasswordSuccessView, RecoverPasswordSuccessPresenter, FragmentRecoverPasswordSuccessBinding>(),
    RecoverPasswordSuccessView {

    /**
     * Read once, on first access, from the EXTRA_START_MODEL argument. A missing value becomes an
     * empty string, and requireArguments throws if the fragment has no arguments.
     */
    private val email: String by lazy { requireArguments().getString("EXTRA_START_MODEL").orEmpty() }

    override val screenTitle: String
        get() = requireContext().getString(R.string.reset_password)

    override fun getBindingInflater(): (LayoutInflater) -> FragmentRecoverPasswordSuccessBinding =
        viewBindingLayoutInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The shared footer is hidden, because the actions on this screen are the text views wired
        // up below.
        footer.gone()
        binding.tvEmailSent.text = context?.getString(
            R.string.check_your_email_and_click_confirm,
            email
        )
        binding.tvDontGetEmail.text = context?.getString(R.string.if_dont_recived_email)
        binding.tvOpenApp.setOnClickListener { openHelp() }
        binding.tvCallUs.setOnClickListener { contactSupport() }
    }

    override fun showViewState(viewState: RecoverPasswordSuccessViewState) {
        when (viewState) {
            is RecoverPasswordSuccessViewState.Loading -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
            }
            is RecoverPasswordSuccessViewState.Error -> {
                // While navigation is suppressed an error changes nothing, so the multi-state view
                // keeps its previous state, such as LOADING.
                if (!isNavigationSuppressed) {
                    binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                    showError(viewState.message)
                }
            }
            is RecoverPasswordSuccessViewState.EmailSent -> {
                // When not suppressed, the label reads as sent and ignores taps. When suppressed,
                // it returns to its resend text and accepts taps again. Content is shown in both
                // cases.
                if (!isNavigationSuppressed) {
                    binding.tvResendEmail.text = getString(R.string.email_sent)
                    binding.tvResendEmail.isClickable = false
                } else {
                    binding.tvResendEmail.text = getString(R.string.resend_email)
                    binding.tvResendEmail.isClickable = true
                }
                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    /**
     * Each tap emits the lazily read address. Binding is read when this is called, so it must be
     * called after the view is created.
     */
    override fun recoverPasswordClicks(): Observable<String> =
        binding.tvResendEmail.clicks().map { email }

    private fun openHelp() {
        VVIntentUtils.canOpenEmail(requireContext())
    }

    private fun contactSupport() {
        VVIntentUtils.dial(requireContext(), getString(R.string.customer_support_contact_number))
    }
}
