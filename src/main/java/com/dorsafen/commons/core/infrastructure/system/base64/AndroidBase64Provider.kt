/*
 * Converts strings to and from Base64 through the encodeUTF8 and decodeUTF8 helpers, using
 * Android's Base64 with DEFAULT flags.
 */
package com.dorsafen.commons.core.infrastructure.system.base64

import android.util.Base64

import com.dorsafen.commons.core.kotlin.common.decodeUTF8
import com.dorsafen.commons.core.kotlin.common.encodeUTF8

class AndroidBase64Provider {
    /**
     * DEFAULT flags wrap long output with line breaks and end it with one; trim removes only the
     * outer whitespace, so breaks inside long results stay.
     */
    fun encodeBase64(plainText: String): String {
        return Base64
            .encode(plainText.encodeUTF8(), Base64.DEFAULT)
            .decodeUTF8()
            .trim()
    }

    /**
     * Malformed input makes Base64.decode throw IllegalArgumentException.
     */
    fun decodeBase64(encodedText: String): String {
        return Base64
            .decode(encodedText.encodeUTF8(), Base64.DEFAULT)
            .decodeUTF8()
    }
}
