/*
 * Four integer constants, 0 to 3, that label kinds of card target; the whole class is marked
 * deprecated.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.constants;

@Deprecated
public class CCMKeys {
    public static final int CALYPSO_EXTERNAL_CARD = 0;
    public static final int CALYPSO_SIM = 1;
    public static final int MIFARE_EXTERNAL_CARD = 2;
    public static final int CALYPSO_SURPASS_EMULATED_CARD = 3;
}
