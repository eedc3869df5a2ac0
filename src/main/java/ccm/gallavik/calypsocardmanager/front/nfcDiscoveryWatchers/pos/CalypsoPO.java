/*
 * Declares the operations every Calypso card object must provide, on top of
 * DiscoveredPortableObject: opening, closing and aborting a secure session, reading, appending and
 * updating records, increasing and decreasing counters, stored-value reads, and file and
 * application selection. Subclasses supply the card exchanges through the shared Transceiver
 * passed to the constructor. The only behaviour implemented here is a few delegating helpers and
 * the connection check, so nothing in this class enforces an order between session calls.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.pos;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.SAM;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.Transceiver;

abstract public class CalypsoPO extends DiscoveredPortableObject {

    protected CalypsoPO(String name,int type,Transceiver transceiver,SAM sam,CCMConfigurationObject configurationObject) {
        super(name,type,transceiver, sam,configurationObject);

    }

    /**
     * Selects which stored-value operation SVGet prepares for, reload or debit.
     */
    public enum SVTransactionType{
        RELOAD,
        DEBIT
    }

    public abstract byte[] openSession(int keyIndex, int keyLevel, int keySFI,boolean switchNonSessionToLevelKey) throws Exception;
    public abstract void closeSession(boolean validateCompare) throws Exception;
    public abstract void abortSession() throws Exception;
    /**
     * Reads a record from its start by delegating to the three-argument form with offset 0.
     */
    public byte[] readRecord(int sfi, int index) throws Exception{ return readRecord(sfi,index,0);}
    public abstract byte[] readRecord(int sfi, int index,int offset) throws Exception;

    public abstract byte[] readRecordMultiple(int sfi,int offset,int index,int length) throws Exception;
    public abstract void appendRecord(int sfi, byte[] record) throws Exception;
    public abstract void updateRecord(int sfi,int offset, byte[] record) throws Exception;
    public abstract void increase(int counter, int size, int sfi, byte ... data) throws Exception;
    public abstract void decrease(int counter, int size, int sfi, byte ... data) throws Exception;
    public abstract void decrease(int counter, int size, int sfi) throws Exception;

    public abstract boolean getRatificationState();

    /**
     * Can throw CalypsoPOException for card-level failures besides a general Exception.
     */
    public abstract byte[] SVGet(SVTransactionType transactionType) throws Exception, CalypsoPOException;

    public abstract String getStartupInfos();

    public abstract String getAID();
    public abstract String getStartupInfosBytes();

    /**
     * Returns exactly what getSerialNumber returns.
     */
    @Deprecated
    public String getHexSerialNumber(){
        return getSerialNumber();
    }

    public abstract byte[] selectFile(boolean newSearch,boolean validateAID, String aID) throws Exception;

    public abstract byte[] getResponse() throws Exception;
    public abstract byte[] fabRead() throws Exception;

    public abstract byte recommendedCLA();

    public abstract int selectApplication(String ... AID) throws Exception;

    /**
     * Inner, non-static class, so creating one requires an enclosing CalypsoPO instance; details
     * stays null unless the two-argument constructor is used.
     */
    public class CalypsoPOException extends Exception{
        private String details=null;

        public CalypsoPOException(String s) {
            super(s);
        }

        public CalypsoPOException(String s, String details) {
            super(s);
            this.details = details;
        }
        public String getDetails(){
            return details;
        }
    }

    /**
     * Connection state is taken from the transceiver's isReady, not from any state kept by the
     * card object.
     */
    public boolean isConnected() {
        return getTransceiver().isReady();
    }
}
