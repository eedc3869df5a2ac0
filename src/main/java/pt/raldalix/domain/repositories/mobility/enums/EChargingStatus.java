/*
 * Six charging-access states with two predicates; isServiceActiveOrDebt groups the activated state
 * with the debt or invalid-payment-reference state.
 */
package pt.raldalix.domain.repositories.mobility.enums;

public enum EChargingStatus {
    NOT_LOGGED,
    CANT_HAVE_DIGITAL_ACCOUNT,
    ONBOARDING_NOT_COMPLETED,
    ONBOARDING_COMPLETED_AND_SERVICE_NOT_ACTIVATED,
    ONBOARDING_COMPLETED_AND_SERVICE_ACTIVATED,
    USER_HAS_DEBTS_OR_INVALID_PAYMENT_REFERENCE;

    public final boolean isOnboardingNotCompleted() {
        return this == ONBOARDING_NOT_COMPLETED;
    }

    /**
     * True for two constants only; ONBOARDING_COMPLETED_AND_SERVICE_NOT_ACTIVATED answers false.
     */
    public final boolean isServiceActiveOrDebt() {
        return this == ONBOARDING_COMPLETED_AND_SERVICE_ACTIVATED || this == USER_HAS_DEBTS_OR_INVALID_PAYMENT_REFERENCE;
    }
}
