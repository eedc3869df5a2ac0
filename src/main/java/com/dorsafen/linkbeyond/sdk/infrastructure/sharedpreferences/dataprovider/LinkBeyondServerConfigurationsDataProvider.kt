/*
 * Exposes six string settings as read-write properties, each backed by its own shared-preferences
 * key. The class keeps no state of its own: every get reads through getStringPreference and every
 * set writes through setStringPreference on the shared LinkBeyondSharedPreferences instance. As a
 * result, values written by one instance are seen by any other instance built on the same
 * preferences. Five properties are nullable. labelId is typed as non-null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.dataprovider

import com.dorsafen.commons.core.infrastructure.sharedpreferences.getStringPreference
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setStringPreference
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.LinkBeyondSharedPreferences

class LinkBeyondServerConfigurationsDataProvider(
    private val linkBeyondSharedPreferences: LinkBeyondSharedPreferences
) {
    /**
     * Getters on the nullable properties return null when the lookup finds nothing, and callers
     * must handle that case. Setters accept null and hand it straight to setStringPreference.
     */
    var userId: String?
        get() = linkBeyondSharedPreferences.sharedPreferences.getStringPreference(USER_ID_KEY)
        set(value) = linkBeyondSharedPreferences.sharedPreferences.setStringPreference(
            USER_ID_KEY,
            value
        )

    var session: String?
        get() = linkBeyondSharedPreferences.sharedPreferences.getStringPreference(SESSION_KEY)
        set(value) = linkBeyondSharedPreferences.sharedPreferences.setStringPreference(
            SESSION_KEY,
            value
        )

    var labelLanguage: String?
        get() = linkBeyondSharedPreferences.sharedPreferences.getStringPreference(LABEL_LANGUAGE_KEY)
        set(value) = linkBeyondSharedPreferences.sharedPreferences.setStringPreference(
            LABEL_LANGUAGE_KEY,
            value
        )

    var contentLanguage: String?
        get() = linkBeyondSharedPreferences.sharedPreferences.getStringPreference(CONTENT_LANGUAGE_KEY)
        set(value) = linkBeyondSharedPreferences.sharedPreferences.setStringPreference(
            CONTENT_LANGUAGE_KEY,
            value
        )

    var voiceLanguage: String?
        get() = linkBeyondSharedPreferences.sharedPreferences.getStringPreference(VOICE_LANGUAGE_KEY)
        set(value) = linkBeyondSharedPreferences.sharedPreferences.setStringPreference(
            VOICE_LANGUAGE_KEY,
            value
        )

    /**
     * The !! makes this read throw a NullPointerException whenever the lookup gives null. A label
     * id must therefore be stored before the property is first read.
     */
    var labelId: String
        get() = linkBeyondSharedPreferences.sharedPreferences.getStringPreference(LABEL_ID_KEY)!!
        set(value) = linkBeyondSharedPreferences.sharedPreferences.setStringPreference(
            LABEL_ID_KEY,
            value
        )


    /**
     * Every key is distinct, so each property reads and writes only its own entry. Renaming a key
     * makes previously stored values unreachable through that property.
     */
    companion object {
        private const val USER_ID_KEY = "LB::USER_ID_KEY"
        private const val SESSION_KEY = "LB:SESSION_KEY"
        private const val LABEL_LANGUAGE_KEY = "LB::LABEL_LANGUAGE_KEY"
        private const val CONTENT_LANGUAGE_KEY = "LB::CONTENT_LANGUAGE_KEY"
        private const val VOICE_LANGUAGE_KEY = "LB::VOICE_LANGUAGE_KEY"
        private const val LABEL_ID_KEY = "LB::LABEL_ID_KEY"
    }
}
