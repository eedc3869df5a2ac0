package pt.raldalix.domain.repositories.session.models;

/**
 * Enum that describes the type of session.
 */
public enum SessionTypeEntity {

    /**
     * Callers that switch on this type must handle both USER and APP.
     */
    USER,
    APP;
}
