/*
 * Commands of a secure access module, exchanged as hex strings. It has a lifecycle of init,
 * terminate and isTerminated, digest commands running from init through update to close, and also
 * challenge, digest authentication and signature verification.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers;

import android.content.Context;

import org.json.JSONArray;

public interface SAM {

    interface Factory {
        /**
         * The default watcher passes 0 and a transceiver built without a native object and opened
         * on creation.
         */
        SAM create(int i, Context context, Transceiver transceiver);
    }

    void init();

    void terminate();
    boolean isTerminated();

    void cmdSelectDiversifier(String diversifier) throws Exception;

    void cmdDigestInit(String diversifier, String context, String KeyKVCAndNumber) throws Exception ;

    void cmdDigestInit(String KeyKVCAndNumber) throws Exception ;


    void cmdDigestUpdate(String apduAsInStringHex)  throws Exception;

    String cmdDigestClose() throws Exception ;

    JSONArray cmdSignatureVerif(String... signaturesAsStringHex)  throws Exception;



    String cmdGetChallenge() throws Exception;

    String cmdDigestAuthenticate(String authenticationResultAsInStringHex) throws Exception;

}
