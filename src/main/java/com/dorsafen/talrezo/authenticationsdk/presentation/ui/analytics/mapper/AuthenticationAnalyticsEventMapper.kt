/*
 * Turns fixed string resource ids into the event names and button labels used for authentication
 * analytics. Every public getter passes one resource id to getValue, which reads it through the
 * Hilt-injected application context, so nothing is kept between calls.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.analytics.mapper

import android.content.Context
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AuthenticationAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Resolves the text for the context's current configuration on each call; an id with no
     * matching resource throws instead of returning a default.
     */
    private fun getValue(id: Int): String {
        return context.getString(id)
    }

    fun getSessionsWithLoginEvent(): String {
        return getValue(R.string.sessions_with_login)
    }

    fun getSessionsWithoutLoginEvent(): String {
        return getValue(R.string.sessions_without_login)
    }

    fun getExploreWithoutLogin(): String {
        return getValue(R.string.click_explore_without_login)
    }

    fun getClickLoginClickEvent(): String {
        return getValue(R.string.click_cta_login)
    }

    fun getCreateAccountClickEvent(): String {
        return getValue(R.string.click_cta_create_account)
    }

    fun getRecoverAccountClickEvent(): String {
        return getValue(R.string.click_recover_account)
    }

    fun getTermsAndConditionsClickEvent(): String {
        return getValue(R.string.click_terms_and_conditions)
    }

    /**
     * From here on the getters return on-screen button and title texts rather than event names.
     */
    fun getRecoverAccountLabel(): String {
        return getValue(R.string.forgot_password_button_label)
    }

    fun getLoginLabel(): String {
        return getValue(R.string.login_button_label)
    }

    fun getTermsAndConditionsLabel(): String {
        return getValue(R.string.terms_and_conditions_top_navigation_title)
    }
}
