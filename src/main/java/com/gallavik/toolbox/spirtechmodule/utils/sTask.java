package com.gallavik.toolbox.spirtechmodule.utils;

import android.os.AsyncTask;
import android.os.Handler;

/**
 * AsyncTask that reports either a response or a timeout to its listener.
 */
public abstract class sTask<Params, Progress, ResponseType> extends AsyncTask<Params, Progress, ResponseType> {

    private final static int DEFAULT_LIMIT = 4;
    private Boolean timedOut = false;
    private SvdListener<ResponseType> listener;
    private boolean finished = false;//to differentiate a timeout from an end
    private long timeoutMillis;

    protected sTask(SvdListener<ResponseType> listener, long timeoutMillis) {
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    private SvdListener<ResponseType> getListener() {
        return this.listener;
    }

    private void reset() {
        timedOut = false;
        finished = false;
    }

    protected String describeResponse(ResponseType response) {
        //can be overridden to give a readable description of the response
        return "";
    }

    @Override
    protected ResponseType doInBackground(Params... params) {
        try {
            reset();
            return onSynchronousRequest(params);
        } catch (Exception e) {
            //the error is not sent up: a failed request is reported as a null response
            return null;
        }
    }

    public abstract ResponseType onSynchronousRequest(Params... params);

    public void execution(Params... params) {
        super.execute(params);

        // Handler() binds to the calling thread's Looper, so execution must run on a thread that
        // has one. The timer starts after execute.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only sets a flag and does not cancel the work. onTimeout is called later, in
                // onPostExecute, once the background work ends.
                if (!finished)
                    timedOut = true;
            }
        }, timeoutMillis);
    }

    @Override
    protected void onPostExecute(ResponseType response) {
        synchronized (timedOut) {
            if (timedOut) {
                if (getListener() != null)
                    getListener().onTimeout("");
            } else {
                finished = true;
                // A null response, including one from a caught exception, reaches the listener as
                // onResponse(null, "immediate failure").
                if ((null != response) && (getListener() != null)) {
                    String message = describeResponse(response);

                    getListener().onResponse(response, message);
                } else {
                    if (getListener() != null)
                        getListener().onResponse(null, "immediate failure");
                }
            }
        }
    }

    /**
     * sets the callback
     *
     */
    public void setSvdListener(SvdListener<ResponseType> listener) {
        this.listener = listener;
    }

    /**
     * the callback for an {@link sTask}: gets the response or learns that it failed on a timeout
     *
     */
    public interface SvdListener<ResponseT> {
        void onTimeout(String message);

        void onResponse(ResponseT response, String responseStr);
    }

}
