/*
 * Byte constants for the command stream that PoCommandExecutor parses and ResponseBuffer encodes:
 * action codes that the executor switches on, and the lengths of fixed command parts and fields.
 */
package ccm.tech.tiptopccm;

/**
 * Action codes and field lengths of the PO command stream.
 */
public class PoCommandCodes {

    /**
     * For this action the executor reads the offset from request index 2 and the length from index
     * 3, then returns that slice of the cached 64-byte image of the object.
     */
    public static final byte CODE_40 = 0x40;

    /**
     * The executor handles CODE_24 and CODE_21 the same way: the request length is 4 plus the data
     * length byte at index 3.
     */
    public static final byte CODE_24 = 0x24;

    public static final byte CODE_52 = 0x52;

    public static final byte CODE_69 = 0x69;

    public static final byte CODE_49 = 0x49;

    public static final byte CODE_21 = 0x21;

    public static final byte CODE_79 = 0x79;

    public static final byte CODE_7A = 0x7A;

    public static final byte CODE_6C = 0x6C;

    public static final byte CODE_61 = 0x61;

    public static final byte CODE_23 = 0x23;

    public static final byte HEADER_LENGTH = 0x02;

    public static final byte CODE_LENGTH = 0x01;

    public static final byte LAST_FLAG_LENGTH = 0x01;

    /**
     * This is the same as the default command length that parseNextCommand uses for any action
     * without its own length rule.
     */
    public static final byte DEFAULT_COMMAND_LENGTH = 0x04;

    public static final byte STATUS_LENGTH = 0x04;

    /**
     * This matches the fixed length of 3 that parseNextCommand uses for CODE_52, and
     * INCREMENT_COMMAND_LENGTH matches the fixed length of 7 for CODE_69.
     */
    public static final byte READ_COUNTER_COMMAND_LENGTH = 0x03;

    public static final byte INCREMENT_COMMAND_LENGTH = 0x07;

    public static final byte READ_OFFSET_FIELD_LENGTH = 0x01;

    public static final byte READ_LENGTH_FIELD_LENGTH = 0x01;

    public static final byte COUNTER_INDEX_FIELD_LENGTH = 0x01;

    public static final byte INCREMENT_VALUE_LENGTH = 0x04;

    public static final byte WRITE_OFFSET_FIELD_LENGTH = 0x01;

    public static final byte WRITE_LENGTH_FIELD_LENGTH = 0x01;

    public static final byte READ_COUNTER_INDEX_FIELD_LENGTH = 0x01;

}
