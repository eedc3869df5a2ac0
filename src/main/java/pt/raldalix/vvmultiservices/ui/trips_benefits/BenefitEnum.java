/*
 * Defines the single BP_BENEFIT constant, whose string value "20" is returned by getValue().
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits;

public enum BenefitEnum {

    BP_BENEFIT("20");
    private final String value;

    BenefitEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
