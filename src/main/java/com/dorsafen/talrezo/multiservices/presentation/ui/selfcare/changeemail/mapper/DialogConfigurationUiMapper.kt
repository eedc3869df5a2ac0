/*
 * Builds the dialog title and message pairs for two change-email failures: an address already in
 * use and a profile that cannot change its email. Each call reads both strings from resources
 * through the injected application context and wraps them in a new DialogConfiguration.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.mapper

import android.content.Context
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.model.DialogConfiguration
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The application context keeps the mapper free of any reference to a single screen.
 */
class DialogConfigurationUiMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun mapToEmailAlreadyInUse(): DialogConfiguration {
        val title = context.getString(R.string.change_email_already_in_use_title)
        val message = context.getString(R.string.change_email_already_in_use_message)
        return DialogConfiguration(title, message)
    }

    fun mapToProfileUnableToChangeEmail(): DialogConfiguration {
        val title = context.getString(R.string.change_email_profile_unable_to_change_title)
        val message = context.getString(R.string.change_email_profile_unable_to_change_message)
        return DialogConfiguration(title, message)
    }
}
