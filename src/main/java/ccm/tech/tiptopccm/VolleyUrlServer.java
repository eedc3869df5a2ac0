/*
 * Performs a blocking JSON POST through Volley. The request is queued with a RequestFuture acting
 * as both listener and error listener. The calling thread then waits on that future up to the
 * timeout. The request queue is created on first use from the base server's context and reused by
 * the instance after that.
 */
package ccm.tech.tiptopccm;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

class VolleyUrlServer extends BaseUrlServer {
    private RequestQueue requestQueue = null;

    protected VolleyUrlServer(String url, Context context) {
        super(url, context);
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        return requestQueue;
    }

    /**
     * The port is ignored, so every exchange targets the fixed URL.
     */
    @Override
    protected String getURL(int port) {
        return getURL();
    }

    @Override
    protected JSONObject networkExchange(JSONObject sendMsg, int timeout, String urlOrDnsOrPort) throws NetworkException {
        JSONObject response = null;
        RequestFuture future;
        JsonObjectRequest jsonObjectRequest = null;

        // Fails fast with CONNECTION_UNAVAILABLE before anything is queued.
        if (!isInternetAvailable())
            throw new NetworkException(NetworkException.ErrorType.CONNECTION_UNAVAILABLE, 0, "no internet");

        future = RequestFuture.newFuture();
        jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlOrDnsOrPort, sendMsg, future, future);

        // No retries: a single attempt bounded by the given timeout
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        getRequestQueue().add(jsonObjectRequest);

        try {
            // The same timeout bounds both Volley's socket timeout and this wait, so either one
            // can end the call first.
            response = (JSONObject) future.get((long) timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // A timeout is recognised either as a TimeoutException or as any exception whose
            // message contains the lowercase word timeout. Every other failure, HTTP errors
            // included, becomes NETWORK_ERROR with code 0.
            if (e instanceof TimeoutException || e.getMessage() != null && e.getMessage().contains("timeout"))
                throw new NetworkException(NetworkException.ErrorType.TIMEOUT, 0, e.getMessage());
            else
                throw new NetworkException(NetworkException.ErrorType.NETWORK_ERROR, 0, e.getMessage());
        }

        return response;

    }

}
