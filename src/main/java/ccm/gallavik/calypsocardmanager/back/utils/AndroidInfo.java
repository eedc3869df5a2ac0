/*
 * Lazily created singleton that reports device details. On construction it compares the current
 * SDK level with the one stored in preferences. If they differ, it stores the new level. It
 * records today's date as yyMMdd as the OS update date only when a level had been stored before,
 * so the very first run records no date. getDeviceModel builds a short manufacturer_model label.
 */
package ccm.gallavik.calypsocardmanager.back.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.gallavik.toolbox.spirtechmodule.utils.sDateTools;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import java.text.Normalizer;
import java.util.Date;

public class AndroidInfo {

    protected static final int V = 10;

    private static AndroidInfo mInstance;
    protected Context mContext;

    private static final String kOSLevelKey = "a09TTGV2ZWxLZXk=";
    private static final String kOSUpdateDateKey = "a09TVXBkYXRlRGF0ZUtleQ==";

    private AndroidInfo(Context ctx){

        mContext = ctx.getApplicationContext();
        String os = getOSLevel();
        String regOS = getRegisteredOSLevel();
        // The comparison ignores case. An empty stored level means first run, which stores the
        // level without marking an update.
        if(!os.toUpperCase().equals(regOS.toUpperCase())){
            if(!regOS.equals("")){
                Date today = new Date();
                sPrefs.getInstance(mContext).putPrefString(kOSUpdateDateKey, sDateTools.dateToString(today, "yyMMdd"));
            }
            sPrefs.getInstance(mContext).putPrefString(kOSLevelKey, os);
        }

    }
    /**
     * Uppercases the first letter after each whitespace run and keeps the whitespace. It then
     * NFD-normalizes the text and drops every non-ASCII char, so accented letters lose their
     * marks. If n > 0 it cuts the result to at most n chars. For example, "samsung galaxy" with
     * n=4 becomes "Samsung Galaxy" and then "Sams".
     */
    private String capitalize(String s, int n) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        //unaccent
        phrase = Normalizer.normalize(phrase, Normalizer.Form.NFD);
        phrase = phrase.replaceAll("[^\\p{ASCII}]", "");


        //tronque
        if(n > 0)
            phrase = phrase.substring(0, Math.min(n, phrase.length()));

        return phrase;
    }

    /**
     * Only the first call's context is used; contexts passed later are ignored.
     */
    public static AndroidInfo getInstance(Context ctx){
        if(mInstance == null){
            mInstance = new AndroidInfo(ctx);
        }
        return mInstance;
    }

    public String getDeviceModel(){
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive, and replace removes every occurrence, not just the prefix.
        // For example, "Google" and "Google Pixel" give " Pixel", so the label becomes "Goog_
        // Pixel" with the space kept.
        if (model.startsWith(manufacturer)) {
            model = model.replace(manufacturer, "");
        }
        return capitalize(manufacturer, 4) + "_" + capitalize(model, 10);

    }

    public String getOSLevel(){
        return "" + Build.VERSION.SDK_INT;
    }



    /**
     * Empty until an SDK level change is seen on some run after the first.
     */
    public String getOSUpdateDate(){
       return sPrefs.getInstance(mContext).getPrefString(kOSUpdateDateKey, "");
    }

    protected String getRegisteredOSLevel(){
        return sPrefs.getInstance(mContext).getPrefString(kOSLevelKey, "");
    }

    public void logState(){
    }


}
