/*
 * Integer action ids seen by CardListener.onEvent; REQUEST_RECEIVED also selects
 * RemoteCardTransaction.
 */
package ccm.tech.tiptopccm;

public class TipTopActions {

    public static final int APP_BOUND = 975;
    public static final int CARD_DETECTED = 972;
    public static final int MANAGER_INFO = 978;
    public static final int REQUEST_RECEIVED = 979;
}
