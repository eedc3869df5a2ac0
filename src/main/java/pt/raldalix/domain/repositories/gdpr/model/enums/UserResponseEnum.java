package pt.raldalix.domain.repositories.gdpr.model.enums;

/**
 * Enum class that holds the possible user responses.
 */
public enum UserResponseEnum {
    No("No"),
    Yes("Yes"),
    Unanswered("Unanswered");

    private final String value;

    UserResponseEnum(String value) {
        this.value = value;
    }

    /**
     * Returns the constant's name as text, e.g. Yes gives "Yes".
     */
    public final String getValue() {
        return this.value;
    }

}
