package pt.raldalix.domain.repositories.trips_and_benefits.model;

/**
 * Enum com os possíveis estados dos benefícios.
 *
 */
public enum BenefitStateEntity {
    /**
     * Valor indefinido
     */
    Undefined(),
    /**
     * Undefined is declared first, so it has ordinal 0.
     */
    IsNew(),
    Limited(),
}
