/*
 * Holds one fixed destination URL and turns the base server's two-argument network exchange into
 * the three-argument one aimed at that URL. Subclasses supply the actual transport, and create
 * always returns the Volley-backed subclass.
 */
package ccm.tech.tiptopccm;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;

import org.json.JSONObject;

abstract class BaseUrlServer extends BaseServer {

    private final String _url;

    protected BaseUrlServer(String url, Context context) {
        super(0, context);
        _url = url;
    }

    // static factory
    static BaseUrlServer create(String url, Context context) {
        return new VolleyUrlServer(url, context);
    }

    @Override
    protected abstract JSONObject networkExchange(JSONObject sendMsg, int timeout, String urlOrDnsOrPort) throws NetworkException;

    @Override
    protected String getURL() {
        return _url;
    }

    @Override
    protected JSONObject networkExchange(JSONObject sendMsg, int timeout) throws NetworkException{
        // Since the URL comes from getURL(), a subclass that overrides getURL changes the target
        // of every two-argument exchange.
        return networkExchange(sendMsg, timeout, getURL());
    }
}
