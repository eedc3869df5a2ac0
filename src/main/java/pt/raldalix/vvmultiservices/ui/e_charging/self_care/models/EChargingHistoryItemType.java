/*
 * Lists e-charging history row kinds: a first divider, month headers and history entries.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.self_care.models;

public enum EChargingHistoryItemType {
    FIRST_DIVIDER,
    MONTH,
    HISTORY
}
