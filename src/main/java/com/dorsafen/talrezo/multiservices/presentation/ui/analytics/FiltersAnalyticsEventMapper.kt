/*
 * Resolves the options label from a string resource through the application context, with no state
 * or parameters.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.analytics

import android.content.Context
import androidx.annotation.StringRes
import com.dorsafen.talrezo.multiservices.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FiltersAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private fun getValue(@StringRes name: Int): String =
        context.getString(name)

    fun getOptionsLabel(): String =
        getValue(R.string.options_label)
}
