/*
 * Drives a Calypso card over a Transceiver with APDU commands and, when a SAM is present, feeds
 * commands and answers into the SAM's session digest. selectApplication must run first. It parses
 * the select answer to set the AID, the serial number and the startup infos. From the startup
 * infos it sets the class byte that later record and session commands send. openSession needs a
 * SAM and that serial number: it starts the digest from the card's answer, and the commands before
 * closeSession or abortSession add to it. closeSession has the SAM authenticate the card's closing
 * answer. Every command but SVGet goes through exchange, and record and session commands throw
 * CalypsoPOException when the status word is not accepted.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.pos;

import android.content.Context;
import android.util.Log;

import ccm.gallavik.calypsocardemanager.ApduCommand;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.SAM;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.Transceiver;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import java.util.Arrays;

class CalypsoSamPO extends CalypsoPO {

    /**
     * Static, so a successful selectApplication on any instance changes the class byte every
     * instance sends; it stays 0x94 until such a selection.
     */
    private static byte currentCla = (byte) 0x94; // recomputed from the startup infos on application selection

    private static final int KEY_LEVEL_1 = 1;
    private static final int KEY_LEVEL_2 = 2;
    private static final int KEY_LEVEL_3 = 3;
    /**
     * Session mode strings handed to the SAM's digest init; openSession picks "30" for key level
     * 3, "27" for key level 2, and "21" for any other level.
     */
    private static final String SESSION_MODE_DEFAULT = "21";
    private static final String SESSION_MODE_MEDIUM = "27";
    private static final String SESSION_MODE_HIGH = "30";

    /**
     * Length that readRecord expects when called with recordLength 0, and the length of the record
     * data openSession returns.
     */
    private static final byte RECORD_LENGTH_DEFAULT = 29; // 29 bytes by default !
    private static final String SELECT_AID_APDU_PREFIX = "00A40400";
    private static final byte INS_CLOSE_SESSION = (byte) 0x8E;
    private static final byte NO_FLAGS = 0;
    private static final byte CLA_DEFAULT = (byte) 0x94;
    private static final byte CLOSE_SESSION_P1_FLAG = (byte) 0x80;
    /**
     * Select status that selectApplication accepts alongside 9000.
     */
    private static final int STATUS_SELECT_ALTERNATE = 0x6283;
    private static final byte INS_OPEN_SESSION = (byte) 0x8A;
    private static final byte INS_APPEND_RECORD = (byte) 0xE2;
    private static final byte INS_READ_RECORD = (byte) 0xB2;
    private static final byte INS_READ_RECORD_MULTIPLE = (byte) 0xB3;
    private static final byte INS_UPDATE_RECORD = (byte) 0xDC;
    private static final byte INS_INCREASE = (byte) 0x32;
    private static final byte INS_DECREASE = (byte) 0x30;
    private static final byte INS_FAB_READ = (byte) 0x10;
    private static final byte INS_GET_RESPONSE = (byte) 0xC0;
    private static final byte INS_SELECT_FILE = (byte) 0xA4;
    private static final byte INS_SV_GET = (byte) 0x7C;
    /**
     * ORed into P2 below the SFI, which sits in the upper five bits as sfi * 8; readRecord and
     * updateRecord both use it.
     */
    private static final byte READ_RECORD_FLAG = 4;
    private String aid;
    private Context context;
    /**
     * Set true by a successful selection, then replaced in openSession by a value derived from the
     * length of the card's answer.
     */
    private boolean ratified = false;
    private String serialNumber;
    private String startupInfos;

    CalypsoSamPO(String TAG, int rssi, Transceiver transceiver, SAM sam, CCMConfigurationObject ccmo) {
        super(TAG, rssi, transceiver, sam, ccmo);
    }

    /**
     * Only a 14-hex-character (7-byte) string is inspected: if its third byte is 0x20 or more the
     * CLA becomes 0x00, otherwise it stays 0x94. Example: "0A3C2305141001" has third byte "23" =
     * 0x23, so 0x00 is returned; null or any other length keeps 0x94.
     */
    private byte computeCla(String tmp_StartupInfos) {
        byte cla = CLA_DEFAULT;
        if (tmp_StartupInfos != null && tmp_StartupInfos.length() == 14) {
            if (GallavikTools.hexToInt(tmp_StartupInfos.substring(4, 6)) >= 0x20) {
                cla = 0x00;
            }
        }
        return cla;
    }

    private static final int STATUS_OK = 0x9000;
    private static final int STATUS_WARNING = 0x6200;

    /**
     * Sends the command's hex through the transceiver with stalling paused around the call, and
     * wraps the answer; a transceive failure is logged through D.x and rethrown unchanged.
     */
    private ApduCommand exchange(ApduCommand command) throws Exception {
        ApduCommand response;
        pauseStalling();
        try {
            response = new ApduCommand(getTransceiver().transceive(command.getHex()));
        } catch (Exception e) {
            D.x("exchangeApdu", this.getClass(), e);
            throw e;
        }
        startStalling();
        return response;
    }

    /**
     * Null or empty input gives false; otherwise characters from index 1 onward are checked with
     * Character.digit in radix 16.
     */
    private boolean isHexString(String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 1; i < s.length(); i++) {
            if (Character.digit(s.charAt(i), 16) == -1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public byte[] SVGet(SVTransactionType operation) throws Exception {
        // RELOAD sends 0x07 and 0x21 (33) as the last two header bytes; any other operation sends
        // 0x09 and 0x1E (30).
        ApduCommand iCmd = new ApduCommand(currentCla, INS_SV_GET, (byte) 0x00,
                operation == SVTransactionType.RELOAD ? (byte) 0x07 : (byte) 0x09,
                operation == SVTransactionType.RELOAD ? (byte) 0x21 : (byte) 0x1E);
        // Sent straight through the transceiver rather than exchange; command and answer enter the
        // SAM digest before the status check, so a rejected answer is digested too.
        ApduCommand rResponse = new ApduCommand(this.getTransceiver().transceive(iCmd.getHex()));
        if (this.SAMAvailable()) {
            this.getSAM().cmdDigestUpdate(iCmd.getHex());
            this.getSAM().cmdDigestUpdate(rResponse.getHex());
        }
        if (rResponse.hasStatus(STATUS_OK)) {
            // Drops the two trailing status-word bytes.
            return Arrays.copyOfRange(rResponse.buffer, 0, rResponse.buffer.length - 2);
        } else {
            throw new CalypsoPOException("read failed. Response:" + rResponse.getHex(), rResponse.getHex());
        }
    }

    @Override
    public void abortSession() throws Exception {
        // The SAM is terminated before the card is told, so the SAM session ends even when the
        // card rejects the abort.
        if (this.SAMAvailable()) {
            this.getSAM().terminate();
        }
        // Close session with P1, P2 and the last header byte all zero and no SAM digest attached.
        ApduCommand iCmd = new ApduCommand(currentCla, INS_CLOSE_SESSION, (byte) 0, (byte) 0, (byte) 0);
        ApduCommand rResponse = exchange(iCmd);
        if (!rResponse.hasStatus(STATUS_OK)) {
            throw new CalypsoPOException("abort session failed. Response:" + rResponse.getHex(), rResponse.getHex());
        }
    }

    @Override
    public void appendRecord(final int sfi, final byte[] data) throws Exception {
        int length = data.length;
        // P2 carries the SFI in its upper five bits as sfi * 8, e.g. SFI 3 gives 0x18; P1 is zero
        // and Lc is the data length cast to a byte.
        ApduCommand iCmd = new ApduCommand(currentCla,
                INS_APPEND_RECORD, (byte) 0x00, (byte) (sfi * 8), (byte) data.length, data);
        ApduCommand rResponse = exchange(iCmd);
        String recordHex = rResponse.getHex();
        // Unlike readRecord, the digest is updated only after the card accepts the command.
        if (rResponse.hasStatus(STATUS_OK)) {
            if (this.SAMAvailable()) {
                this.getSAM().cmdDigestUpdate(iCmd.getHex());
                this.getSAM().cmdDigestUpdate(recordHex);
            }
        } else {
            throw new CalypsoPOException("append failed. Response:" + rResponse.getHex(), rResponse.getHex());
        }

    }

    /* Sends the SAM's closing digest to the card, authenticates the card's answer with the SAM, then terminates the SAM */
    @Override
    public void closeSession(boolean ratify) throws Exception {
        // A SAM must be attached and still inside the session begun by openSession, that is, not
        // terminated.
        if (this.getSAM() == null) {
            throw new Exception("closeSession command requires a SAM");
        }

        if(this.getSAM().isTerminated()){
            throw new Exception("close called while not in a session");
        }

        String closeDigest = this.getSAM().cmdDigestClose();
        // P1 0x80 requests ratification when ratify is true; the SAM's closing digest is the
        // command data.
        ApduCommand iCmd = new ApduCommand(currentCla, INS_CLOSE_SESSION, ratify ? CLOSE_SESSION_P1_FLAG : 0, (byte) 0, closeDigest);
        ApduCommand rResponse = exchange(iCmd);
        String recordHex = rResponse.getHex();
        if (rResponse.hasStatus(STATUS_OK)) {
            try {
                // The 4 bytes just before the status word, hex characters length-12 to length-4,
                // go to the SAM. Example: a 20-character answer yields characters 8 to 15. Any
                // failure here, from the SAM or from a too-short answer, becomes a generic
                // Exception.
                this.getSAM().cmdDigestAuthenticate(recordHex.substring(recordHex.length() - 12, recordHex.length() - 4));
                this.getSAM().terminate();
            } catch (Exception e) {
                throw new Exception("problem in digest auth");
            }
        } else {
            // The SAM session is ended before throwing, so the next openSession re-initialises it.
            this.getSAM().terminate();
            throw new CalypsoPOException("close session failed. Response:" + recordHex, recordHex);
        }
    }

    @Override
    public void decrease(final int sfi, final int recordNumber, final int decKey) throws Exception {
        // The three data bytes are decKey's bits 23..16, 15..8 and 7..0. Example: decKey 0x000105
        // gives 00 01 05; bits above 23 are dropped.
        ApduCommand iCmd = new ApduCommand(currentCla,
                INS_DECREASE, (byte) recordNumber, (byte) (sfi * 8), (byte) 3, (byte) ((decKey >>> 16) & 0xff),
                (byte) ((decKey >>> 8) & 0xff), (byte) (decKey & 0xff));
        ApduCommand rResponse = exchange(iCmd);
        String recordHex = rResponse.getHex();
        // A 6200 warning counts as success and is digested like 9000.
        if (rResponse.hasStatus(new int[]{STATUS_OK, STATUS_WARNING})) {
            if (this.SAMAvailable()) {
                this.getSAM().cmdDigestUpdate(iCmd.getHex());
                this.getSAM().cmdDigestUpdate(recordHex);
            }
        } else {
            throw new CalypsoPOException("decrease failed. Response:" + rResponse.getHex(), rResponse.getHex());
        }
    }

    @Override
    public void decrease(int sfi, int recordNumber, int decKey, byte... incDecBytes) throws Exception {
        // Up to five extra bytes are copied into a zero-filled buffer, and any beyond five are
        // ignored: {0x01, 0x02} becomes 01 02 00 00 00.
        int rawLength = (incDecBytes != null) ? incDecBytes.length : 0;
        byte[] incBytesWithPadding = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00};
        for (int i = 0; i < rawLength && i < 5; i++) {
            incBytesWithPadding[i] = incDecBytes[i];
        }
        Log.d("testounet", "derBy:" + incBytesWithPadding[4]);
        byte cla = currentCla;
        byte ins = (byte) 0x30;
        byte par1 = (byte) recordNumber;
        byte par2 = (byte) (sfi * 8);
        // Lc is 0x03 only when incDecBytes is null; an explicit empty array gives 0x08.
        byte par3 = (incDecBytes == null) ? (byte) 0x03 : (byte) 0x08;
        byte dl_keyIndex = (byte) ((decKey >>> 16) & 0xff);
        byte dl_kvc = (byte) ((decKey >>> 8) & 0xff);
        byte dl_dec_amount_b1 = (byte) (decKey & 0xff);
        byte dl_dec_amount_b2 = incBytesWithPadding[0];
        byte dl_dec_amount_b3 = incBytesWithPadding[1];
        byte dl_dec_amount_b4 = incBytesWithPadding[2];
        byte dl_dec_amount_b5 = incBytesWithPadding[3];
        byte dl_dec_amount_b6 = incBytesWithPadding[4];
        // Raw 13-byte command: class, instruction, P1, P2, Lc, the three bytes taken from decKey,
        // then the five padded bytes.
        ApduCommand iCmd = new ApduCommand(null, new byte[]{cla
                , ins, par1, par2, par3, dl_keyIndex,
                dl_kvc, dl_dec_amount_b1,
                dl_dec_amount_b2, dl_dec_amount_b3,
                dl_dec_amount_b4, dl_dec_amount_b5, dl_dec_amount_b6});
        ApduCommand rResponse = exchange(iCmd);
        String recordHex = rResponse.getHex();
        // Status handling and digest update match the three-argument decrease.
        if (rResponse.hasStatus(new int[]{STATUS_OK, STATUS_WARNING})) {
             /*if we want to use a sam for anything, we should use the sam that was used for opensession*/
            if (this.SAMAvailable()) {
                this.getSAM().cmdDigestUpdate(iCmd.getHex());
                this.getSAM().cmdDigestUpdate(recordHex);
            }
        } else {
            throw new CalypsoPOException("decrease failed. Response:" + rResponse.getHex(), rResponse.getHex());
        }
    }

    @Override
    public byte[] fabRead() throws Exception {
        // No SAM digest update for this command; the returned data excludes the status word.
        ApduCommand iCmd = new ApduCommand(currentCla, INS_FAB_READ, (byte) 0, (byte) 0, (byte) 0);
        ApduCommand rResponse = exchange(iCmd);
        String recordHex = rResponse.getHex();
        if (rResponse.hasStatus(STATUS_OK)) {

        } else {
            throw new CalypsoPOException("fabRead failed. Response:" + rResponse.getHex(), rResponse.getHex());
        }
        return Arrays.copyOfRange(rResponse.buffer, 0, rResponse.buffer.length - 2);
    }

    @Override
    public String getAID() {
        return aid;

    }

    @Override
    public boolean getRatificationState() {
        return ratified;
    }

    @Override
    public byte[] getResponse() throws Exception {
        // Always sends class 0x94, not the class chosen at selection; the digest is updated before
        // the status check, so a rejected answer is digested too.
        ApduCommand iCmd = new ApduCommand(CLA_DEFAULT, INS_GET_RESPONSE, (byte) 0x00, (byte) 0x00, (byte) 0x00);
        ApduCommand rResponse = exchange(iCmd);
        String recordHex = rResponse.getHex();
        if (this.SAMAvailable()) {
            this.getSAM().cmdDigestUpdate(iCmd.getHex());
            this.getSAM().cmdDigestUpdate(recordHex);
        }
        if (rResponse.hasStatus(STATUS_OK)) {
        } else {
            throw new CalypsoPOException("read failed. Response:" + recordHex, recordHex);
        }
        return Arrays.copyOfRange(rResponse.buffer, 0, rResponse.buffer.length - 2);
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public String getStartupInfos() {
        return startupInfos;
    }

    @Override
    public String getStartupInfosBytes() {
        return startupInfos;
    }

    @Override
    public void increase(int sfi, int recordNumber, int incKey, byte... incDecBytes) throws Exception {
        // Same layout and padding as the padded decrease, with the increase instruction and incKey
        // in place of decKey.
        int rawLength = (incDecBytes != null) ? incDecBytes.length : 0;
        byte[] incBytesWithPadding = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00};
        for (int i = 0; i < rawLength && i < 5; i++) {
            incBytesWithPadding[i] = incDecBytes[i];
        }
        Log.d("testounet", "derBy:" + incBytesWithPadding[4]);
        byte cla = currentCla;
        byte ins = (byte) 0x32;
        byte par1 = (byte) recordNumber;
        byte par2 = (byte) (sfi * 8);
        // A call with only three ints passes an empty varargs array, not null, so Lc is 0x08.
        byte par3 = (incDecBytes == null) ? (byte) 0x03 : (byte) 0x08;
        byte dl_keyIndex = (byte) ((incKey >>> 16) & 0xff);
        byte dl_kvc = (byte) ((incKey >>> 8) & 0xff);
        byte dl_dec_amount_b1 = (byte) (incKey & 0xff);
        byte dl_dec_amount_b2 = incBytesWithPadding[0];
        byte dl_dec_amount_b3 = incBytesWithPadding[1];
        byte dl_dec_amount_b4 = incBytesWithPadding[2];
        byte dl_dec_amount_b5 = incBytesWithPadding[3];
        byte dl_dec_amount_b6 = incBytesWithPadding[4];
        ApduCommand iCmd = new ApduCommand(null, new byte[]{cla
                , ins, par1, par2, par3, dl_keyIndex,
                dl_kvc, dl_dec_amount_b1,
                dl_dec_amount_b2, dl_dec_amount_b3,
                dl_dec_amount_b4, dl_dec_amount_b5, dl_dec_amount_b6});
        ApduCommand rResponse = exchange(iCmd);
        String recordHex = rResponse.getHex();
        if (rResponse.hasStatus(new int[]{STATUS_OK, STATUS_WARNING})) {
            if (this.SAMAvailable()) {
                this.getSAM().cmdDigestUpdate(iCmd.getHex());
                this.getSAM().cmdDigestUpdate(recordHex);
            }
        } else {
            throw new CalypsoPOException("increase failed. Response:" + rResponse.getHex(), rResponse.getHex());
        }
    }

    /* OPEN SESSION PROTOCOL, returns the record data sent back by the card, or null if the answer is too short */
    @Override
    public byte[] openSession(int keyLevel, int sfi, int recordNumber, boolean withReadingRecord) throws Exception {
        String sessionMode = SESSION_MODE_DEFAULT;
        if (keyLevel == KEY_LEVEL_3) {
            sessionMode = SESSION_MODE_HIGH;
        } else if (keyLevel == KEY_LEVEL_2) {
            sessionMode = SESSION_MODE_MEDIUM;
        }
        if (this.getSAM() == null) {
            throw new Exception("openSession command requires a SAM");
        }

        // A terminated SAM is initialised again here, so a session can be reopened after
        // closeSession or abortSession; the diversifier below needs the serial number that
        // selectApplication sets.
        if (this.getSAM().isTerminated()) {
            this.getSAM().init();
        }
        this.getSAM().cmdSelectDiversifier(getSerialNumber());
        String challenge = this.getSAM().cmdGetChallenge();

        // P1 = 0x80 | recordNumber << 3 | keyLevel. Example: record 1 at key level 3 gives 0x80 |
        // 0x08 | 0x03 = 0x8B. P2 is sfi * 8, and the SAM challenge is the data.
        ApduCommand iCmd = new ApduCommand(currentCla,
                INS_OPEN_SESSION, (byte) (0x80 | (recordNumber << 3) | keyLevel),
                (byte) (sfi * 8), challenge);
        ApduCommand rResponse = exchange(iCmd);
        if (!withReadingRecord) {
            rResponse.getStatusWord();
        }
        String recordHex = rResponse.getHex();
        if (rResponse.hasStatus(STATUS_OK)) {
            // The digest starts from the session mode, the answer's first byte as two hex
            // characters, and the whole answer minus its status word.
            this.getSAM().cmdDigestInit(sessionMode, recordHex.substring(0, 2), recordHex.substring(0, recordHex.length() - 4));
        } else {
            throw new CalypsoPOException("open session failed. Response:" + recordHex, recordHex);
        }

        // An answer of at most 34 bytes sets ratified true, and a longer one sets it false.
        ratified = rResponse.buffer.length <= (8 + 26);
        // From 36 bytes up, returns the 29 bytes that end just before the status word; with 36
        // bytes that is indices 5 to 33. A 35-byte answer returns null.
        if (rResponse.buffer.length >= (8 + 28)) {
            return Arrays.copyOfRange(rResponse.buffer, rResponse.buffer.length - (1 + 26 + 4), rResponse.buffer.length - 4 + 2);

        } else {
            return null;
        }
    }

    @Override
    public byte[] readRecord(final int sfi, final int recordNumber, int recordLength) throws Exception {


        // P2 = sfi * 8 | 4, e.g. SFI 7 gives 0x3C; Le is the low byte of recordLength, so 0 leaves
        // the length to the card.
        ApduCommand iCmd = new ApduCommand(currentCla, INS_READ_RECORD, (byte) recordNumber, (byte) ((sfi * 8) | READ_RECORD_FLAG), (byte) (recordLength & 0xff));
        ApduCommand rResponse = exchange(iCmd);
        String recordHex = rResponse.getHex();
        // The digest is updated before the status check.
        if (this.SAMAvailable()) {
            this.getSAM().cmdDigestUpdate(iCmd.getHex());
            this.getSAM().cmdDigestUpdate(recordHex);
        }
        if (rResponse.hasStatus(STATUS_OK)) {
        } else {
            throw new CalypsoPOException("read failed. Response:" + recordHex, rResponse.getHex());
        }
        byte[] dataRead = Arrays.copyOfRange(rResponse.buffer, 0, rResponse.buffer.length - 2);
        // A nonzero recordLength must match the data length exactly; recordLength 0 requires the
        // 29-byte default.
        if (dataRead.length != recordLength && recordLength != 0) {
            throw new Exception("APDU_RARE_ERROR: incoherent read: required length =" + recordLength + ". apdu out length " + rResponse.buffer.length + " (should be = required length+2). Observed length:" + dataRead.length + " (should be = required length, so " + recordLength + "). ");

        } else if (recordLength == 0 && dataRead.length != RECORD_LENGTH_DEFAULT) {
            throw new Exception("APDU_RARE_ERROR: incoherent read: we expected " + RECORD_LENGTH_DEFAULT + " bytes read, and we have " + dataRead.length + ").  ");
        }
        return dataRead;
    }

    @Override
    public byte[] readRecordMultiple(int sfi, int recordNumber, int offset, int length) throws Exception {
        // Offset and length are cut to their low byte, e.g. offset 300 becomes 0x2C. The four data
        // bytes are 0x54, 2, offset and length, sent with P2 = sfi * 8 | 5 and Lc 4.
        byte dl_offset1 = (byte) (offset & 0xff);
        byte dl_length = (byte) (length & 0xff);
        byte[] data = new byte[]{0x54, 2, dl_offset1, dl_length};
        ApduCommand iCmd = new ApduCommand(currentCla,
                INS_READ_RECORD_MULTIPLE, (byte) recordNumber, (byte) ((sfi * 8) | 5), (byte) 0x04, data);
        ApduCommand rResponse = exchange(iCmd);
        String recordHex = rResponse.getHex();
        if (this.SAMAvailable()) {
            this.getSAM().cmdDigestUpdate(iCmd.getHex());
            this.getSAM().cmdDigestUpdate(recordHex);
        }
        if (rResponse.hasStatus(STATUS_OK)) {

        } else {
            throw new CalypsoPOException("read multiple failed. Response:" + recordHex, rResponse.getHex());
        }
        return Arrays.copyOfRange(rResponse.buffer, 0, rResponse.buffer.length - 2);
    }

    @Override
    public byte recommendedCLA() {
        return currentCla;
    }

    @Override
    public int selectApplication(String... aids) throws Exception {
        // Tries each AID in order and returns the index of the first one that gets an accepted
        // status and a matching answer layout. Null entries are skipped, but a malformed entry
        // throws at once without trying the rest.
        String aid = "";
        for (int idx = 0; idx < aids.length; idx++) {
            aid = aids[idx];
            // Spaces are removed before validation, so space-grouped AIDs are accepted.
            aid = aid != null ? aid.replace(" ", "") : null;
            if (aid == null) {
                continue;
            }
            int len = aid.length();
            // A valid AID is an even number of hex characters, 10 to 32 long (5 to 16 bytes).
            if (len % 2 != 0) {
                throw new Exception("UNKNOWN_AID: AID " + aid + " is incorrectly formatted: length should be even");
            } else if (!isHexString(aid)) {
                throw new Exception("UNKNOWN_AID: AID " + aid + " is incorrectly formatted: not a hex string");
            } else if (len > 32) {
                throw new Exception("UNKNOWN_AID: AID |" + aid + "| too long");
            } else if (len < 10) {
                throw new Exception("UNKNOWN_AID: AID |" + aid + "| too short");
            }
            // Lc is the AID's byte count, e.g. 14 characters give 7.
            ApduCommand iCmd = new ApduCommand(SELECT_AID_APDU_PREFIX, (byte) (len / 2), aid);
            ApduCommand rResponse = exchange(iCmd);
            // Any status other than 9000 or 6283, or an answer shorter than 35 bytes or with
            // unexpected bytes, moves on to the next AID.
            if (rResponse.hasStatus(new int[]{STATUS_OK, STATUS_SELECT_ALTERNATE})) {
                if (rResponse.buffer.length >= 0x23) {
                    // Byte 3 gives the length of the AID field. The later fixed bytes are checked
                    // at offsets counted from 4 + subLen, and the answer must hold at least 4 +
                    // subLen + 23 bytes.
                    int subLen = rResponse.buffer[3] & 0xff;
                    if (4 + subLen + 16 + 7 <= rResponse.buffer.length &&
                            0x6F == rResponse.buffer[0] &&
                            (byte) 0x84 == rResponse.buffer[2] &&
                            (byte) 0xA5 == rResponse.buffer[4 + subLen] &&
                            0x16 == rResponse.buffer[4 + subLen + 1] &&
                            (byte) 0xBF == rResponse.buffer[4 + subLen + 2] &&
                            0x0C == rResponse.buffer[4 + subLen + 3] &&
                            0x13 == rResponse.buffer[4 + subLen + 4] &&
                            (byte) 0xC7 == rResponse.buffer[4 + subLen + 5] &&
                            (byte) 0x08 == rResponse.buffer[4 + subLen + 6] &&
                            0x53 == rResponse.buffer[4 + subLen + 15] &&
                            0x07 == rResponse.buffer[4 + subLen + 16]) {
                        // With subLen 8, the AID is read at offset 4, the 8-byte serial at 19 and
                        // the 7 startup bytes at 28, which needs 35 bytes in all. Selection also
                        // marks the card ratified and recomputes the shared class byte.
                        this.aid = rResponse.getHexRange(4, subLen);
                        this.serialNumber = rResponse.getHexRange(4 + subLen + 7, 8);
                        this.startupInfos = rResponse.getHexRange(4 + subLen + 16, 7);
                        ratified = true;
                        currentCla = this.computeCla(startupInfos);
                        return idx;
                    }

                }

            }
        }
        // Reached when no AID matched; the message names the last entry tried, after space
        // removal, or null when that entry was null.
        throw new Exception("UNKNOWN_AID:" + aid + " not found");
    }

    @Override
    public byte[] selectFile(boolean selectFirstGenericDF, boolean selectionControlFirstOccurrence, String fileName) throws Exception {
        byte p1 = 0x00;
        byte p2 = 0x00;
        // P1 is 0x02 or 0x09 and P2 is 0x00 or 0x02, from the two flags; the class is always 0x00
        // and the last header byte 0.
        p1 = selectFirstGenericDF ? (byte) 0x02 : (byte) 0x09;
        p2 = selectionControlFirstOccurrence ? 0x00 : (byte) 0x02;
        ApduCommand iCmd = new ApduCommand((byte)0x00, INS_SELECT_FILE, p1, p2, (byte) 0x00);
        ApduCommand rResponse = exchange(iCmd);
        String recordHex = rResponse.getHex();
        // The digest is updated before the status check.
        if (this.SAMAvailable()) {
            this.getSAM().cmdDigestUpdate(iCmd.getHex());
            this.getSAM().cmdDigestUpdate(recordHex);
        }
        if (rResponse.hasStatus(STATUS_OK)) {

        } else {
            throw new CalypsoPOException("read failed. Response:" + recordHex, rResponse.getHex());
        }
        return Arrays.copyOfRange(rResponse.buffer, 0, rResponse.buffer.length - 2);
    }

    @Override
    public String toString() {
        return "{redacted}";
    }

    @Override
    public void updateRecord(int sfi, int recordNumber, final byte[] newData) throws Exception {
        // Same P2 as readRecord, sfi * 8 | 4. The digest is updated only after the card accepts
        // the update, and Lc is the data length cast to a byte.
        ApduCommand iCmd = new ApduCommand(currentCla, INS_UPDATE_RECORD, (byte) recordNumber, (byte) ((sfi * 8) | READ_RECORD_FLAG), (byte) (newData.length & 0xff), newData);
        ApduCommand rResponse = exchange(iCmd);
        String recordHex = rResponse.getHex();
        if (rResponse.hasStatus(STATUS_OK)) {

        } else {
            throw new CalypsoPOException("update failed. Response:" + rResponse.getHex(), rResponse.getHex());
        }
        if (this.SAMAvailable()) {
            this.getSAM().cmdDigestUpdate(iCmd.getHex());
            this.getSAM().cmdDigestUpdate(recordHex);
        }
    }
}
