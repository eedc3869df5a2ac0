/*
 * Tariff choice where UNSELECTED means neither DAILY nor WEEKLY; UserElectricConfig starts there.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums

enum class UserTariffType {
    DAILY, WEEKLY, UNSELECTED
}
