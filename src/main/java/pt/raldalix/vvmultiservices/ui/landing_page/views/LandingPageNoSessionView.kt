/*
 * Provides the landing screen shown without a session, which inflates its layout into itself and
 * wires its buttons and services list during construction. Most clicks and service selections are
 * forwarded to the host through the listener. The listener is lateinit, so it must be assigned
 * before any of these events fire, or they throw. The register button instead opens
 * RegisterActivity directly. The FAQs button only reacts after the host calls setupFaqsButton with
 * a URL.
 */
package pt.raldalix.vvmultiservices.ui.landing_page.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import pt.raldalix.vvmultiservices.databinding.LandingPageNoSessionBinding
import pt.raldalix.vvmultiservices.ui.register.activity.RegisterActivity
import pt.raldalix.vvmultiservices.ui.services.adapters.views.ServicesAdapter
import pt.raldalix.vvmultiservices.ui.services.models.ServiceDetailsFragmentStartModel
import servicesadapter.ServicesListAdapter
import serviceslist.ServicesList

class LandingPageNoSessionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle),
    ServicesAdapter.Listener {

    /**
     * Passing this as the parent attaches the inflated layout inside this ConstraintLayout.
     */
    private val binding = LandingPageNoSessionBinding.inflate(LayoutInflater.from(context), this)
    private val servicesListAdapter: ServicesListAdapter by lazy {
        // The adapter receives this view, which implements ServicesAdapter.Listener, so selections
        // come back through onServiceSelected.
        ServicesListAdapter(this)
    }
    /**
     * Reading this before the host assigns it throws, and every forwarded click depends on it.
     */
    lateinit var listener: Listener

    init {
        setupSignInButton()
        setupContactButton()
        setupRegisterButton()
        setupLearnMoreButton()
        setupServicesList()
    }

    // region --------- [ service list ] --------------------------------------------------------------------------

    private fun setupServicesList() {
        with(binding.servicesRecycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = servicesListAdapter
        }
    }

    /**
     * Relays the adapter's selection unchanged to the host.
     */
    override fun onServiceSelected(startModel: ServiceDetailsFragmentStartModel) {
        listener.onServiceSelected(startModel)
    }

    /**
     * The list is handed straight to the adapter, which the host calls whenever data arrives.
     */
    fun setList(servicesList: ServicesList) {
        servicesListAdapter.submitList(servicesList)
    }

    // endregion

    // region --------- [ buttons click listener ] ----------------------------------------------------------------

    private fun setupSignInButton() {
        binding.signInButton.setOnClickListener { onSignInClick() }
    }

    /**
     * Not called from init, because the URL comes from the host. Calling it again replaces the
     * earlier click handler.
     */
    fun setupFaqsButton(faqsUrl: String) {
        binding.faqsButton.setOnClickListener { onFaqsClick(faqsUrl) }
    }

    private fun setupContactButton() {
        binding.contactButton.setOnClickListener { onContactClick() }
    }

    private fun setupRegisterButton() {
        binding.registerButton.setOnClickListener { onRegisterClick() }
    }

    private fun setupLearnMoreButton() {
        binding.learnMoreButton.setOnClickListener { onLearnMoreClick() }
    }

    private fun onSignInClick() {
        listener.onSignInClicked()
    }

    private fun onContactClick() {
        listener.onContactClicked()
    }

    private fun onRegisterClick() {
        // Skips the listener and starts the registration screen from this view's context.
        RegisterActivity.launch(context)
    }

    private fun onLearnMoreClick() {
        listener.onLearnMoreClicked()
    }

    private fun onFaqsClick(faqsUrl: String) {
        listener.onFaqsClicked(faqsUrl)
    }

    // endregion

    interface Listener {
        /**
         * These are the callbacks the host implements. Registration is not among them because this
         * view handles it itself.
         */
        fun onSignInClicked()
        fun onFaqsClicked(faqsUrl: String)
        fun onContactClicked()
        fun onLearnMoreClicked()
        fun onServiceSelected(startModel: ServiceDetailsFragmentStartModel)
    }
}
