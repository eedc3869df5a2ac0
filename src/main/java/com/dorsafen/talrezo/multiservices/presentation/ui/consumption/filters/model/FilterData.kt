/*
 * Carries the options offered by each consumption filter as one nullable list per filter. Each
 * entry pairs display text with the value it selects.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model

data class FilterData(
    val servicesList: List<SelectableItem<Int>>? = null,
    val licensePlates: List<SelectableItem<String>>? = null,
    val accounts: List<SelectableItem<String>>? = null,
    val profileList: List<SelectableItem<String>>? = null,
    val contractList: List<SelectableItem<Long>>? = null,
    val paymentMethodList: List<SelectableItem<String>>? = null,
    val paymentStatusList: List<SelectableItem<String>>? = null
)
