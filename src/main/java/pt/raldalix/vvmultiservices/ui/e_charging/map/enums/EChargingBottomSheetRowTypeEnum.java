/*
 * Defines the e-charging bottom sheet row kinds, each with an int code from 0 to 2 that follows
 * declaration order.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.map.enums;

public enum EChargingBottomSheetRowTypeEnum {
    OUTLETS_VIEW(0), SERVICE_DETAILS_INFO(1), SERVICE_TYPE_DETAILS_INFO(2);

    private final int code;

    EChargingBottomSheetRowTypeEnum(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
