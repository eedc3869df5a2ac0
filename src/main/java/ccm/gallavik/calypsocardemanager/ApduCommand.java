package ccm.gallavik.calypsocardemanager;

import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

public class ApduCommand {

    public byte[] buffer;

    public ApduCommand(byte[] buffer) {
        this.buffer = buffer;
    }


    /**
     * @param con          unused, only distinguishes this constructor from the byte[] one
     * @param initialBytes used as the command buffer
     */
    public ApduCommand(Integer con, byte... initialBytes) {
        this.buffer = initialBytes;
    }

    /**
     * @param hex Hex digit String      CLA INS
     */
    public ApduCommand(String hex) {
        buffer = new byte[5];
        GallavikTools.hexToBytesCopy(hex, buffer, 0);
        buffer[4] = 0;
    }

    /**
     * @param hex Hex digit String.     CLA INS
     * @param dt  hex data String, will have to have an even number nb chars
     */
    public ApduCommand(String hex, String dt) {
        int dataLength = dt.length() / 2;
        buffer = new byte[5 + dataLength];

        GallavikTools.hexToBytesCopy(hex, buffer, 0);
        buffer[4] = (byte)(dataLength);
        GallavikTools.hexToBytesCopy(dt, buffer, 5);
    }

    /**
     * @param hex  Hex digit String
     * @param size must match actual length of dt if relevant.
     * @param dt   hex data String                CLA INS P1 P2 Lc (data)
     */
    public ApduCommand(String hex, byte size, String dt) {
        buffer = new byte[5 + size];
        GallavikTools.hexToBytesCopy(hex, buffer, 0);
        buffer[4] = size;
        GallavikTools.hexToBytesCopy(dt, buffer, 5);
    }

    /**
     * @param cla
     * @param ins
     * @param p1
     * @param p2
     * @param le  length byte
     */
    public ApduCommand(byte cla, byte ins, byte p1, byte p2, byte le) {
        buffer = new byte[5];
        buffer[0] = cla;
        buffer[1] = ins;
        buffer[2] = p1;
        buffer[3] = p2;
        buffer[4] = le;
    }

    /**
     * @param cla        adequate class byte
     * @param ins        instruction
     * @param p1         param1 byte
     * @param p2         param2 byte
     * @param le         (mandatory data length byte) (size of data)
     * @param dataString (optional hex data string) (can be null)
     */
    public ApduCommand(byte cla, byte ins, byte p1, byte p2, byte le, String dataString) {
        buffer = new byte[5 + le];
        buffer[0] = cla;
        buffer[1] = ins;
        buffer[2] = p1;
        buffer[3] = p2;
        buffer[4] = le;
        if(dataString != null) {
            GallavikTools.hexToBytesCopy(dataString, buffer, 5);
        }
    }


    /**
     * @param cla   adequate class byte
     * @param ins   instruction
     * @param p1    param1 byte
     * @param p2    param2 byte
     * @param le    (mandatory data length byte) (size of data)
     * @param data1 first data byte
     * @param data2 second data byte
     * @param data3 third data byte
     */
    public ApduCommand(byte cla, byte ins, byte p1, byte p2, byte le, byte data1, byte data2, byte data3) {
        buffer = new byte[5 + le];
        buffer[0] = cla;
        buffer[1] = ins;
        buffer[2] = p1;
        buffer[3] = p2;
        buffer[4] = le;
        buffer[5] = data1;
        buffer[6] = data2;
        buffer[7] = data3;
    }
    /**
     * @param cla    adequate class byte
     * @param ins    instruction
     * @param p1     param1 byte
     * @param p2     param2 byte
     * @param le     (mandatory data length byte) (size of data)
     * @param buffer (optional byte buffer)
     */
    public ApduCommand(byte cla, byte ins, byte p1, byte p2, byte le, byte[] buffer) {
        this.buffer = new byte[5 + le];
        this.buffer[0] = cla;
        this.buffer[1] = ins;
        this.buffer[2] = p1;
        this.buffer[3] = p2;
        this.buffer[4] = le;
        if(buffer != null) {
            System.arraycopy(buffer, 0, this.buffer, 5, le);
        }
    }

    /**
     * @param cla        adequate class byte
     * @param ins        instruction
     * @param p1         param1 byte
     * @param p2         param2 byte
     * @param dataString hex data string. Any length, unless more than a byte can hold, result is undefined
     */
    public ApduCommand(byte cla, byte ins, byte p1, byte p2, String dataString) {
        byte le = (byte)(dataString.length() / 2);
        buffer = new byte[5 + le];
        buffer[0] = cla;
        buffer[1] = ins;
        buffer[2] = p1;
        buffer[3] = p2;
        buffer[4] = le;
        GallavikTools.hexToBytesCopy(dataString, buffer, 5);
    }

    public int getStatusWord() {
        if (buffer.length < 2) {
            return 0;
        }
        return ((buffer[buffer.length - 2] & 0xFF) << 8) + (buffer[buffer.length - 1] & 0xFF);
    }

    public String getHexRange(int index, int len) {
        return GallavikTools.bytesToHex(buffer, index, len);
    }

    public boolean hasStatus(int... statuses) {
        if (buffer.length < 2) {
            return false;
        }
        int statusWord = ((buffer[buffer.length - 2] & 0xFF) << 8) + (buffer[buffer.length - 1] & 0xFF);
        for (int i = 0; i < statuses.length; i++) {
            if (statusWord == statuses[i]) {
                return true;
            }
        }
        return false;
    }

    public String getHex() {
        return GallavikTools.bytesToHex(buffer, 0, buffer.length);
    }
}
