/*
 * Lists the sketch element categories; each constant stores a string that matches its own name.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model;

public enum SketchTypeEnum {

    ROAD("ROAD"),
    ROAD_SIGN("ROAD_SIGN"),
    MESSAGE("MESSAGE"),
    DIRECTION("DIRECTION"),
    CAR("CAR");

    private final String apiValue;

    SketchTypeEnum(String apiValue) {
        this.apiValue = apiValue;
    }
}
