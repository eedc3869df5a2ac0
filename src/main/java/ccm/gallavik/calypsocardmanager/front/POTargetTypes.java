/*
 * Integer codes for external card types; the values 0, 2 and 4 are not contiguous.
 */
package ccm.gallavik.calypsocardmanager.front;

public class POTargetTypes {
    public static final int DESFIRE_EXTERNAL_CARD = 4;
    public static final int CALYPSO_EXTERNAL_CARD = 0;
    public static final int MIFARE_EXTERNAL_CARD = 2;
}
