package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import org.json.JSONObject;

/**
 * provides methods for authenticating requests.
 *
 */
public interface RequestSigner {
    static final int signatureSize = 12;

    /** Sign the JSONObject argument and return the signature. */
    String sign(JSONObject obj) throws Exception;

    /** Reset the signer so that another signature can be computed. */
    void reset();

    /** Close the signer. */
    void close();

    /** return the digest as a String. */
    String getDigest();

    /**
     * Implement a RequestSigner.Factory.
     */
    interface Factory {
        /** Return a new RequestSigner. */
        RequestSigner create();
    }
}
