/*
 * Enumerates five e-charging warning kinds, covering charger faults, unauthorized charging and a
 * DEFAULT case.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay;

public enum WarningsTypes {
    UNAUTHORIZED_CHARGING,
    CHARGER_UNAVAILABLE,
    CHARGER_COMMUNICATION_FAILURES,
    DEFAULT,
    MOBI_E_SERVICE_NOT_ACTIVATED
}
