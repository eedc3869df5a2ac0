/*
 * Sends analytics for taps on the About screen. Each public log method first sends a named event
 * string taken from AboutAnalyticsEventMapper, then sends a structured click event through
 * AnalyticsManager. Link taps share logLinkEvent. The back tap builds its action event directly.
 * The class holds no state apart from its two injected collaborators.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.about

import androidx.lifecycle.ViewModel
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.LinkType
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.AboutAnalyticsEventMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AboutViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val analyticsEventMapper: AboutAnalyticsEventMapper
) : ViewModel() {

    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(eventName)
    }

    /**
     * Every link click is tagged with the account tab section, whatever the link is.
     */
    private fun logLinkEvent(
        type: LinkType,
        label: String,
        url: String,
    ) {
        analyticsManager.sendClickEvent(
            ClickEvent.Link(
                type,
                label,
                url,
                SectionName.TAB_ACCOUNT
            )
        )
    }

    /**
     * Example: a rate-app tap sends the mapper's rate-app event name, then a RATE_THE_APP link
     * event carrying the mapper's label and URL.
     */
    fun logRateAppClick() {
        logEvent(
            analyticsEventMapper.getRateAppClickEvent()
        )

        logLinkEvent(
            LinkType.RATE_THE_APP,
            analyticsEventMapper.getRateAppLabel(),
            analyticsEventMapper.getRateAppUrl()
        )
    }

    fun logTermsAndConditionsClick() {
        logEvent(
            analyticsEventMapper.getTermsAndConditionsClickEvent()
        )
        logLinkEvent(
            LinkType.TERMS_OF_USE,
            analyticsEventMapper.getTermsOfUseLabel(),
            analyticsEventMapper.getTermsOfUseUrl()
        )
    }

    fun logAboutAppBackClick() {
        logEvent(
            analyticsEventMapper.getAboutAppBackClickEvent()
        )
        // The back tap is reported as an action on the about-app page, not as a link. It carries
        // the fixed item name and the "<" label, and its fifth argument is left empty.
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                ActionName.BACK,
                SectionName.TAB_ACCOUNT,
                PageName.ABOUT_APP,
                ANALYTICS_BACK_ITEM_NAME,
                "",
                ANALYTICS_BACK_LABEL
            )
        )
    }

    companion object {
        private const val ANALYTICS_BACK_LABEL = "<"

        private const val ANALYTICS_BACK_ITEM_NAME = "back_button"

    }
}
