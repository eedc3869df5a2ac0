/*
 * Base for a discovered NFC portable object. It holds the transceiver, SAM, target type,
 * configuration and id given at construction, and subclasses supply the serial number.
 * initializeCommunication opens the transceiver. closeCommunication stops any keep-alive timer,
 * closes the transceiver and then terminates the SAM if it is still active; errors on close or
 * terminate are logged rather than thrown. While the connection is open, startStalling runs a
 * timer that calls stall on the transceiver so the connection stays up when no command is sent.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;

import com.gallavik.toolbox.spirtechmodule.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Main class for Discovered NFC PO
 */
public abstract class DiscoveredPortableObject {

    public static final int V = 4;
    protected static final boolean kDoc = false;

    /**
     * Lets a specialization choose the concrete subclass. The default watcher calls createObject
     * with a generated id, the tag's target type, a transceiver wrapping the tag and a SAM.
     */
    public interface Factory {
        int V = 6;

        DiscoveredPortableObject createObject(String identifier, int targetType, Transceiver transceiver, SAM sam, CCMConfigurationObject ccmConfigurationObject);
    }

    private Transceiver transceiver;
    private int targetType;
    private CCMConfigurationObject ccmConfiguration;
    private SAM sam;
    private String id;

    //==== Timer to keep command available ===========

    private Timer keepAliveTimer = null;
    /**
     * Builds a new java.util.Timer on each call, so delay and periodicity are in milliseconds. If
     * stall throws, the timer cancels itself and no further stalls run, but the field still points
     * at it.
     */
    private void startKeepAlive(long delay, long periodicity) {

        keepAliveTimer = new Timer();
        keepAliveTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                try {
                    getTransceiver().stall();
                } catch (Exception e) {
                    Logger.x("run", getClass(), e, "stall pb");
                    if (keepAliveTimer!=null)
                        keepAliveTimer.cancel();
                }
            }
        }, delay, periodicity);
    }

    /*! An open or close communication for PO */
    private void setCommunicationOpen(boolean open) throws Exception {
        if (open) {
            getTransceiver().open();
        } else {
            // Cancelling the timer first stops further stall calls from being scheduled against
            // the transceiver that is closed next.
            stopStalling();
            try {
                getTransceiver().close();
            } catch (Exception e1) {
                Logger.x("closeCommunication", getClass(), e1, "error on closing transceiver");
            }

            if (SAMAvailable()) {
                try {
                    getSAM().terminate();
                } catch (Exception e) {
                    Logger.x("closeCommunication", getClass(), e, "error on closing SAM");
                }
            }
        }
    }


    /**
     * True only when a SAM was supplied and has not been terminated yet, so a second close skips
     * terminate.
     */
    protected boolean SAMAvailable() {
        return getSAM() != null && !getSAM().isTerminated();
    }

    /*! Close communication */
    public void closeCommunication() throws Exception {
        setCommunicationOpen(false);
    }

    /*! true if communication is opened */
    public boolean communicationIsOpened() {
        return getTransceiver().isReady();
    }

    //----------------------------------------------------------------------------------------------
    //	core methods
    //----------------------------------------------------------------------------------------------
    public DiscoveredPortableObject(String id, int targetType, Transceiver transceiver, SAM sam, CCMConfigurationObject ccmConfigurationObject) {
        this.transceiver = transceiver;
        this.targetType = targetType;
        ccmConfiguration = ccmConfigurationObject;
        this.sam = sam;
        this.id = id;
    }

    /**
     * Only drops the reference; stopStalling cancels the timer before calling this.
     */
    protected void destroyTimer() {
        keepAliveTimer = null;
    }

    public abstract String getSerialNumber();

    protected void logMessage(String msg) {};

    public CCMConfigurationObject getCCMConfigurationObject() {return ccmConfiguration;}
    public String getId() { return id;}
    protected Timer getKeepAliveTimer() {return keepAliveTimer;}
    public SAM getSAM() { return sam;}
    public int getTargetType() { return targetType;}
    public Transceiver getTransceiver() {return transceiver;}

    //-----------------------------------------------------------------------------------------------
    /** Open communication with PO */
    public void initializeCommunication() throws Exception {
        setCommunicationOpen(true);
    }


    /**
     * Cancels the timer but keeps the reference, so getKeepAliveTimer stays non-null. A cancelled
     * Timer cannot be rescheduled, so resuming goes through startStalling, which builds a new one.
     */
    public void pauseStalling() {
        if (getKeepAliveTimer() != null)
            getKeepAliveTimer().cancel();
    }

    /*! start stall (refresh) to keep PO connection even if there is no command to send */
    public void startStalling() throws Exception {
        // The first stall comes after 90 ms, then one every 90 ms.
        startKeepAlive(90, 90);
    }

    /*! stops stalling */
    public void stopStalling() {
        if (getKeepAliveTimer() != null)
            getKeepAliveTimer().cancel();
        destroyTimer();
    }

}
