/*
 * Enumerates the conversion plan scenarios and marks the two split-billing variants.
 */
package pt.raldalix.vvmultiservices.ui.conversion_plan.model;

public enum ConversionPlanType {
    DEEPLINK,
    DIGITAL_SERVICES_SINGLE_IDENTIFIER,
    DIGITAL_SERVICES_MULTIPLE_IDENTIFIERS,
    DIGITAL_SERVICES_WITHOUT_IDENTIFIERS,
    MODALITY_NOT_ALLOW_CHANGES,
    SPLIT_BILLING_SINGLE_VEHICLE,
    SPLIT_BILLING_MULTIPLE_VEHICLES;

    /**
     * True only for SPLIT_BILLING_SINGLE_VEHICLE and SPLIT_BILLING_MULTIPLE_VEHICLES; the other
     * five constants return false.
     */
    public final boolean isSplitBilling() {
        return this == SPLIT_BILLING_SINGLE_VEHICLE || this == SPLIT_BILLING_MULTIPLE_VEHICLES;
    }
}
