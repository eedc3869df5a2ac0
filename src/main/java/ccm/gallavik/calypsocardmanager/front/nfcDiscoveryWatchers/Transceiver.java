/*
 * Channel to a discovered target: open, periodic stall to keep it alive, close, and APDU exchange
 * in raw bytes or hex strings, with byte or string results.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;

public interface Transceiver {
    int V = 10;

    interface Factory {
        int V = 12;

        /**
         * The default watcher passes the Tag with openOnCreate false for the card channel, and
         * null with true for the SAM channel.
         */
        Transceiver create(Object nativeObject, int targetType, Context context, boolean openOnCreate, CCMConfigurationObject configurationObject, Object... data);
    }

    void open() throws Exception;
    boolean isReady();
    void stall() throws Exception;
    void close() throws Exception;

    //- => le native object de la lib
    Object getNativeObject();

    byte[] transceive(byte[] apduRawData) throws Exception;

    String transceiveToStr(String targetTypeToStrFormattedParams) throws Exception ;

    byte[] transceive(String rawDataInStringHex) throws Exception;


    String transceiveToStr(byte[] apduRawData) throws Exception;

}
