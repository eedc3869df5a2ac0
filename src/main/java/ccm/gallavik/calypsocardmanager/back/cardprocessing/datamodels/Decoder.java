/*
 * Contract for turning card data into JSON and back, selected by an alias. Raw bytes or a file id
 * are decoded into JSON, and JSON or plain string values are encoded into bytes. The nested
 * Factory builds a Decoder from a discovered tag, the application context and free-form extra
 * parameters.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.datamodels;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;

import org.json.JSONObject;

public interface Decoder {

    int V = 10;

    JSONObject decode(String alias, byte[] data) throws Exception;

    JSONObject decode(String alias, String fileId) throws Exception;

    JSONObject getDataModelByAlias(String alias);

    byte[] encode(String alias, JSONObject contentToEncode) throws Exception;

    byte[] encode(String alias, String ... values) throws Exception;

    interface Factory {
        int V = 12;

        Decoder create(DiscoveredPortableObject discoveredTag,
                       Context applicationContext,
                       Object... asyncJobParameters);
    }
}
