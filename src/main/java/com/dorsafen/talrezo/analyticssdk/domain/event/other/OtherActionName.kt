/*
 * Star actions whose constant names become the action_name parameter.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event.other

import java.io.Serializable

enum class OtherActionName : Serializable {
    SAVE,
    REMOVE
}
