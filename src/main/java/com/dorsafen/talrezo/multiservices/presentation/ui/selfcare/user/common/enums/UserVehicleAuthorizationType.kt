/*
 * Three vehicle authorization choices, ANY, VIA_VERDE or CUSTOM, held as plain constants.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums

enum class UserVehicleAuthorizationType {
    ANY, VIA_VERDE, CUSTOM
}
