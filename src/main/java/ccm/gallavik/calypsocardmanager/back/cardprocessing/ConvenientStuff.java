/*
 * Keeps a cart id in a static field and a client id in shared preferences. The cart id is a random
 * UUID made on first use, or set directly. The client id is created on first read and then
 * persisted.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import android.content.Context;

import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import java.util.UUID;

public class ConvenientStuff {
    public static boolean mConvenientSignalForFareOfferFailure;
    private static String clientIdPrefKey = "a0tleUZvckNsaWVudFVVSUQ=";

    private static String cartID = null;
    public static String getCartID(final boolean force) {
        // With force set, an existing id is replaced by a new UUID.
        if(cartID == null || force) cartID = UUID.randomUUID().toString();
        return cartID;
    }

    public static String getClientId(final Context context) {
        String prefID = sPrefs.getInstance(context).getPrefString(clientIdPrefKey, "nothing");
        // "nothing" marks a missing id, and deleteClientID writes it back, so the next call
        // creates a new UUID.
        if (prefID.equals("nothing")) {
            prefID = UUID.randomUUID().toString();
            sPrefs.getInstance(context).putPrefString(clientIdPrefKey, prefID);
        }
        return prefID;
    }

    public static void setCartID(final String id) {
        cartID = id;
    }

    public static void deleteClientID(final Context context) {
        sPrefs.getInstance(context).putPrefString(clientIdPrefKey, "nothing");
    }
}
