/*
 * Lists the notification settings views kept on the navigation stack.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications

enum class NotificationsConfigViewType {
    GENERAL, PARKING
}
