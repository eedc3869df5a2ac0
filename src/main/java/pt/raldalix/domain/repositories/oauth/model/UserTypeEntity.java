package pt.raldalix.domain.repositories.oauth.model;

/**
 * The type of a user.
 */
public enum UserTypeEntity {
    LEGACY,
    COMPANY,
    LOYALTY,
    BASIC,
    SUB_USER,
    RESTRICTED,
    VISITOR; //Utilizador esta em modo visitante

    /**
     * Only COMPANY, RESTRICTED, LOYALTY and VISITOR have predicates; other types need direct
     * comparison.
     */
    public final boolean isCompany() {
        return this == COMPANY;
    }

    public final boolean isRestricted() {
        return this == RESTRICTED;
    }

    public final boolean isLoyalty() {
        return this == LOYALTY;
    }

    public final boolean isVisitor() { return this == VISITOR; }
}
