/*
 * Shows the signed-out screen and turns its button clicks into calls on a NoSessionListener.
 * Login, register, help and close are wired in the constructor. The FAQs button does nothing until
 * setupFaqsButton supplies its URL.
 */
package pt.raldalix.vvmultiservices.ui.account.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.NoSessionBinding

class NoSessionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = NoSessionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Nullable and set by the host; while it is null, every click is ignored.
     */
    var listener: NoSessionListener? = null

    init {
        binding.btnLogin.setOnClickListener { onLoginClick(it) }
        binding.btnRegister.setOnClickListener { onRegisterClick(it) }
        binding.btnHelp.setOnClickListener { onHelpClick(it) }
        binding.btnClose.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Captures the URL in the click handler; calling again replaces the earlier handler and URL.
     */
    fun setupFaqsButton(faqsUrl: String) {
        binding.btnFaqs.setOnClickListener { onFaqsClick(faqsUrl, it) }
    }

    private fun onLoginClick(view: View) {
        listener?.onLogin()
    }

    private fun onFaqsClick(faqsUrl: String, view: View) {
        listener?.onFaqs(faqsUrl)
    }

    private fun onRegisterClick(view: View) {
        listener?.onRegister()
    }

    private fun onHelpClick(view: View) {
        listener?.onHelp()
    }

    private fun onCloseClick(view: View) {
        listener?.onClose()
    }

    /**
     * Callbacks the host implements; only onFaqs carries data, which is the URL given to
     * setupFaqsButton.
     */
    interface NoSessionListener {
        fun onRegister()
        fun onHelp()
        fun onClose()
        fun onFaqs(url: String)
        fun onLogin()
    }
}
