package pt.raldalix.domain.deprecated.repositories.mobility.enums;

public enum EChargingStatus {
    /**
     * Customer is not logged in.
     */
    NOT_LOGGED,

    /**
     * Customer can not have a digital account. (Customers without internet)
     */
    CANT_HAVE_DIGITAL_ACCOUNT,

    /**
     * Customer has multiple VVMs but has no digital account.
     */
    ONBOARDING_NOT_COMPLETED,

    /**
     * Customer has a digital account but has not activated the service and does not have valid payment reference.
     */
    ONBOARDING_COMPLETED_AND_SERVICE_NOT_ACTIVATED,

    /**
     * Customer has activated the service and has a valid payment reference.
     */
    ONBOARDING_COMPLETED_AND_SERVICE_ACTIVATED,

    /**
     * Customer has activated the EChargingService but has debts or invalid payment reference.
     */
    USER_HAS_DEBTS_OR_INVALID_PAYMENT_REFERENCE;

    /**
     * True for both activated states. Debts or an invalid payment reference still count as service
     * enabled.
     */
    public final boolean isServiceEnabled() {
        return (this == ONBOARDING_COMPLETED_AND_SERVICE_ACTIVATED) ||
                (this == USER_HAS_DEBTS_OR_INVALID_PAYMENT_REFERENCE);
    }

    /**
     * Only ONBOARDING_NOT_COMPLETED counts as pending. NOT_LOGGED and CANT_HAVE_DIGITAL_ACCOUNT
     * return false.
     */
    public final boolean isOnboardingPending() {
        return (this == ONBOARDING_NOT_COMPLETED);
    }
}
