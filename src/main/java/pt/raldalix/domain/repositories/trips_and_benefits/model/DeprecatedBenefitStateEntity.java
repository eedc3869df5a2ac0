package pt.raldalix.domain.repositories.trips_and_benefits.model;

/**
 * The Enum DeprecatedBenefitStateEntity.
 */
public enum DeprecatedBenefitStateEntity {

    /**
     * The Undefined.
     */
    Undefined,

    /**
     * The IsNew.
     */
    IsNew,

    /**
     * The Limited.
     */
    Limited
}
