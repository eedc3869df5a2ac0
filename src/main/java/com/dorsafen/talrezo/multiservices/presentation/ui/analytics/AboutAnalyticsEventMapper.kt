/*
 * Resolves the fixed analytics event names, labels and endpoint strings for the about screen from
 * string resources. Each public getter passes one resource id to getValue, so each call reads the
 * resource again and nothing is cached or shared between calls.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics

import android.content.Context
import androidx.annotation.StringRes
import com.dorsafen.talrezo.multiservices.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AboutAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * The context is the application context, so resource lookups follow its configuration and
     * locale rather than any single screen's.
     */
    private fun getValue(@StringRes name: Int): String =
        context.getString(name)

    fun getTermsAndConditionsClickEvent(): String =
        getValue(R.string.click_terms_of_usage)

    fun getRateAppClickEvent(): String =
        getValue(R.string.click_rate_app)

    fun getAboutAppBackClickEvent(): String =
        getValue(R.string.click_about_app_back)

    fun getRateAppLabel(): String =
        getValue(R.string.about_rate_app_label)

    fun getRateAppUrl(): String =
        getValue(R.string.report_error_endpoint)

    fun getTermsOfUseLabel(): String =
        getValue(R.string.about_terms_and_conditions_label)

    fun getTermsOfUseUrl(): String =
        getValue(R.string.terms_and_conditions_endpoint)
}
