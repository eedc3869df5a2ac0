/*
 * Fixed deep links under NOTIFICATION_LINK_BASE that appendPath can extend with further segments.
 */
package com.dorsafen.talrezo.notificationssdk.domain.push.model

enum class NotificationLink(val url: String) {
    PARKING(NOTIFICATION_LINK_BASE.plus("/parking")),
    ELECTRIC(NOTIFICATION_LINK_BASE.plus("/electric")),
    MARKETING(NOTIFICATION_LINK_BASE.plus("/marketing"));

    /**
     * Each segment gets a leading slash: appendPath("a", "b") adds "/a/b", and no segments returns
     * url unchanged.
     */
    fun appendPath(vararg path: String): String {
        val builder = StringBuilder()
        builder.append(url)
        path.forEach { builder.append("/$it") }
        return builder.toString()
    }
}
