package com.gallavik.toolbox.spirtechmodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Makes easy to deal with {@link SharedPreferences}.
 *
 */
public class sPrefs {

    // preferences at default places
    private static final String PREFS_NAME = "SPCHprefs";
    private static sPrefs instance = null;


    // region fields
    private Context context = null;
    private SharedPreferences preferences = null;
    // endregion

    private HashMap<String, String> cache = new HashMap<>();
    /**
     * Every type is stored as a String. While active, reads return what was written in this
     * process before touching SharedPreferences.
     */
    private boolean cacheActivated = true;

    // region basic
    private sPrefs() {
        super();
    } // Singleton

    /**
     * Requires the context set by initialize.
     */
    private SharedPreferences getPreferences() {
        if (preferences == null)
            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences;
    }
    // endregion

    /**
     * Please use getInstance(Context) first even if it is usual to call it afterwise.
     *
     * @return the instance of the class
     * @throws Exception if getInstance(Context) has not been called before
     */
    public static sPrefs getInstance() throws Exception {
        // No instance is created here, since there is no context to create it with.
        if ((null == instance) || (instance.context == null)) {
            throw new Exception("first getInstance must be getInstance(context) " + instance + " ");
        } else
            return instance;
    }

    /**
     * @param context the context in which the preferences are got / put. This context must remain the context when the apps is launched
     *                or the apps is killed. Then, we use the {@link Context#getApplicationContext()}.
     * @return and instance of the class initialyzed with the context
     */
    public static sPrefs getInstance(Context context) {
        // A new instance starts with an empty cache; earlier writes were committed, so reads fall
        // back to stored values. A null context throws NullPointerException here.
        if ((null == instance) || (instance.context == null) || (instance.preferences == null)) {
            instance = new sPrefs();
            instance.initialize(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * see {@link SharedPreferences#getBoolean(String, boolean)} with false default value. Storing boolean are done with integer : 1 => true, 0 / other int => false
     *
     * @param key the id
     * @return a boolean
     */
    public boolean getPrefBoolean(String key) {
        return getPrefBoolean(key, false);
    }

    /**
     * see {@link SharedPreferences#getBoolean(String, boolean)}. Storing boolean are done with integer : 1 => true, 0 / other int => false
     *
     * @param key          the id
     * @param defaultValue a default boolean returned if not found
     * @return a boolean
     */
    public boolean getPrefBoolean(String key, boolean defaultValue) {
        try {
            // Booleans are stored as "1" or "0", and the default is converted the same way, so a
            // missing key returns it. Example: "2" gives false, while "true" fails to parse and
            // gives defaultValue.
            int intValue = Integer.parseInt(getPrefString(key, Integer.toString(defaultValue ? 1 : 0)));
            return (1 == intValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Simply performs GetPrefInt(key, 0)
     *
     * @param key the id
     * @return a integer
     * @see sPrefs#getPrefInt(String, int)
     */
    public int getPrefInt(String key) {
        return getPrefInt(key, 0);
    }

    /**
     * see {@link SharedPreferences#getInt(String, int)}
     *
     * @param key          the id
     * @param defaultValue a default integer returned if not found
     * @return a integer
     */
    public int getPrefInt(String key, int defaultValue) {
        try {
            // A non-numeric stored string gives defaultValue. So does an int written straight to
            // SharedPreferences, because getString then throws ClassCastException.
            return Integer.parseInt(getPrefString(key, Integer.toString(defaultValue)));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Simply performs GetPrefLong(key, 0)
     *
     * @param key the id
     * @return a long
     * @see sPrefs#getPrefLong(String, long)
     */
    public long getPrefLong(String key) {
        return getPrefLong(key, 0);
    }

    /**
     * see {@link SharedPreferences#getLong(String, long)}
     *
     * @param key          the id
     * @param defaultValue a default long returned if not found
     * @return a long
     */
    public long getPrefLong(String key, long defaultValue) {
        try {
            return Long.parseLong(getPrefString(key, Long.toString(defaultValue)));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Simply performs GetPrefString(key, "")
     *
     * @param key the id
     * @return the stored String, or an empty String if not found
     * @see sPrefs#getPrefString(String, String)
     */
    public String getPrefString(String key) {
        return getPrefString(key, "");
    }

    /**
     * see {@link SharedPreferences#getString(String, String)}
     *
     * @param key          the id
     * @param defaultValue a default String returned if not found
     * @return a String
     */
    public String getPrefString(String key, String defaultValue) {
        try {
            // A cached null, stored by putPrefString(key, null), returns null rather than
            // defaultValue. Entries for keys not written while the cache is off remain and are
            // used again once it is switched back on.
            if (cache.containsKey(key) && cacheActivated)
                return cache.get(key);
            return getPreferences().getString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * It must be called before any call the class has made
     *
     * @param context the context in which the {@link SharedPreferences} exists
     */
    @SuppressWarnings(value = {"WeakerAccess"})
    public synchronized void initialize(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
            // The application context outlives activities, so keeping it in the static instance
            // holds no activity alive.
            preferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * sotres a boolean in the preferences with key. Storing boolean are done with integer : 1 => true, 0 / other int => false
     *
     * @param key   the id
     * @param value the boolean
     */
    public void putPrefBoolean(String key, boolean value) {
        putPrefString(key, value ? "1" : "0");
    }

    /**
     * stores an int in the preferences with key
     *
     * @param key   the id
     * @param value the int
     */
    public void putPrefInt(String key, int value) {
        putPrefString(key, Integer.toString(value));
    }

    /**
     * stores a long in the preferences with key
     *
     * @param key   the id
     * @param value the long
     */
    public void putPrefLong(String key, long value) {
        putPrefString(key, Long.toString(value));
    }

    /**
     * stores a String in the preferences with key
     *
     * @param key   the id
     * @param value the String
     */
    public void putPrefString(String key, String value) {
        // Writes made while the cache is off drop any cached entry for the key.
        if (cacheActivated)
            cache.put(key, value);
        else
            cache.remove(key);
        SharedPreferences.Editor edit = getPreferences().edit();
        // A null value removes the key from SharedPreferences.
        edit.putString(key, value);
        // commit writes synchronously on the calling thread.
        edit.commit();
    }

    /**
     * @param boo activate the use of an in-memory cache of the stored values
     */
    public void setCacheActivated(boolean boo) {
        cacheActivated = boo;
    }
}
