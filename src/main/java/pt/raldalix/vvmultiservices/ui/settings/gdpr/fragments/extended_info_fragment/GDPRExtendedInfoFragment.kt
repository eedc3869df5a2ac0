/*
 * Shows the extended HTML text of one GDPR consent, with tappable links, taken from the arguments
 * under EXTRA_START_MODEL. After the view is created, setupContent fills tvInfo and routes link
 * taps to onLinkClicked, which opens them through BrowseTo. On each resume it asks a
 * ConsentsActivity host to hide its header views. The title is the consent's own title unless that
 * is empty.
 */
package pt.raldalix.vvmultiservices.ui.settings.gdpr.fragments.extended_info_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import browser.BrowseTo

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.consents.ConsentsActivity
import pt.raldalix.vvmultiservices.ui.settings.gdpr.models.Consent

import viewstate.ActivityViewState
import viewstate.ActivityViewStateModel
import viewstate.ActivityViewStateRenderer

import results.SearchResultListener

import databinding.FragmentSettingsGdprExtendedInfoBinding

/**
 * The default inflate reference lets the fragment be built with no constructor arguments.
 */
class GDPRExtendedInfoFragment(override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentSettingsGdprExtendedInfoBinding = FragmentSettingsGdprExtendedInfoBinding::inflate) :
    BaseVVMultiservicesFragment<Any, ActivityViewState, FragmentSettingsGdprExtendedInfoBinding>(), ActivityViewStateRenderer, SearchResultListener {

    override val toolbarColor: VVColor.Toolbar = VVColor.Toolbar.DARK_GRADIENT
    override val toolbarHome = ToolbarHome.ARROW
    override val isLandscapeOnly: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupContent()
    }

    override fun onResultReceived(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
    }

    override fun renderState(viewState: ActivityViewStateModel) {
    }

    override fun onResume() {
        super.onResume()
        (activity as? ConsentsActivity)?.hideHeaderViews()
    }

    /**
     * Uses binding and consent, so it is called from onViewCreated after the super call.
     */
    private fun setupContent() {
        with(binding) {
            tvInfo.setHtml(consent.textExtended)
            tvInfo.setOnClickATagListener(::onLinkClicked)
        }
    }

    /**
     * For example, a consent titled "" shows the gdpr_data_protection string, while any non-empty
     * title is shown as is.
     */
    override fun getTitle2() = if (consent.title.isNotEmpty()) consent.title else getString(R.string.gdpr_data_protection)

    /**
     * The consent is read again from the arguments on every access. The !! throws a
     * NullPointerException when there are no arguments or no Consent is stored under
     * EXTRA_START_MODEL.
     */
    private val consent: Consent
        get() = arguments?.getParcelable<Consent>("EXTRA_START_MODEL")!!

    // Opens the tapped link in a browser; returning true marks the click as handled
    private fun onLinkClicked(view: View, linkUrl: String?, target: String?): Boolean {
        // The link opened is built from target, not from linkUrl.
        BrowseTo.openUrl(this, target.toString())

        return true
    }
}
