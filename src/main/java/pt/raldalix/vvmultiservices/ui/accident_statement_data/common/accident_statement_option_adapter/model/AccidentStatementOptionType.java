/*
 * Enumerates the ten option kinds of an accident statement, from vehicle, insurance and driver
 * data through to witnesses.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.common.accident_statement_option_adapter.model;

public enum AccidentStatementOptionType {

    VEHICLE_DATA,
    INSURANCE_DATA,
    DRIVER_DATA,
    DAMAGE,
    CIRCUMSTANCES,
    NOTES,
    OCCURRENCE_LOCATION,
    VEHICLE_INVOLVED,
    SCHEME,
    WITNESSES
}
