/*
 * Shows a campaign on an overlay screen. The Campaign arrives as a parcelable intent extra, is
 * read lazily on first use and is bound to a lazily built overlay view that reports its clicks
 * back to this activity as listener. On create it tracks a campaign view when an analytics value
 * exists, then sets the toolbar title and binds the view. Link-label and call-to-action clicks are
 * tracked and open the matching URL, but only the call-to-action also closes the screen.
 */
package pt.raldalix.vvmultiservices.ui.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pt.raldalix.vvmultiservices.ui.campaign.model.Campaign
import pt.raldalix.vvmultiservices.ui.common.overlay.activity.OverlayActivity
import s10.CampaignOverlayPresenter
import s10.CampaignViewState
import t10.CampaignOverlayView
import wt.openUrl

class CampaignOverlayActivity : OverlayActivity<
        CampaignOverlayView,
        Any,
        CampaignOverlayPresenter,
        CampaignViewState>(),
        CampaignOverlayView.Listener {

    private val campaign: Campaign?
        get() = campaignLazy.value
    /**
     * Deferred so the intent is read only on first access, after creation; later accesses reuse
     * the same result.
     */
    private val campaignLazy = lazy { intent.getParcelableExtra<Campaign>("EXTRA_START_MODEL") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        campaign?.analyticsContextValue?.let { analyticsRepository.trackCampaignView(it) }
        setupContent()
    }

    private fun setupContent() {
        setToolbarTitle(campaign?.pageTitle.orEmpty())
        // The view is built once by overlayViewLazy, so each createOverlayView call returns this
        // same bound instance; campaign may be null here.
        createOverlayView().bind(campaign, this)
    }

    override fun createOverlayView() = overlayViewLazy.value

    override fun renderViewState(viewState: CampaignViewState) {
    }

    override fun onLinkLabelClicked() {
        campaign?.linkLabel?.analyticsContextValue?.let { analyticsRepository.trackLinkLabelClick(it) }
        // With no link label or URL, orEmpty passes an empty string.
        openUrl(campaign?.linkLabel?.url.orEmpty())
    }

    override fun onCtaClicked() {
        campaign?.cta?.analyticsContextValue?.let { analyticsRepository.trackCtaClick(it) }
        openUrl(campaign?.cta?.url.orEmpty())
        // Unlike the link label path, this closes the overlay after opening the URL.
        finishAfterTransition()
    }

    private val overlayViewLazy = lazy { CampaignOverlayView(this) }

    companion object Launcher {

        /**
         * A null context makes this do nothing; a null model is still put in the extra.
         */
        fun start(context: Context?, model: Campaign?) {
            context?.run {
                val intent = Intent(this, CampaignOverlayActivity::class.java)
                intent.putExtra("EXTRA_START_MODEL", model)
                startActivity(intent)
            }
        }
    }
}
