package ccm.tech.tiptopccm;

import java.util.ArrayList;
import java.util.List;

/**
 * Flat list of values 0 to 255: the header [2, count], then for each response its type and a
 * 4-byte big-endian code. Data follows only when the code is 0.
 */
public class ResponseBuffer {

    private final ArrayList<Integer> responses = new ArrayList<>();

    public ResponseBuffer() {
        // Leading value 2, then the response count
        responses.add(0x02);
        // The count starts at zero and rises by one per appended response, whether it succeeded or
        // failed.
        responses.add(0x00);
    }

    public List<Integer> getResponses() {
        return responses;
    }


    public void appendResponse(byte type, int code, byte[] data) {
        // Increment the response counter
        responses.set(1, responses.get(1) + 1);
        responses.add(type & 0xFF);

        // Add the command response code
        responses.add((code >> 24) & 0xFF);
        responses.add((code >> 16) & 0xFF);
        responses.add((code >> 8) & 0xFF);
        responses.add(code & 0xFF);

        // If successful, process additional details
        if (code == 0) {
            // For 0x49 the data must be non-null; a length of 258 is stored as 0, 0, 1, 2 before
            // the bytes.
            if (0x49 == type) {
                // For type 0x49: four-byte length followed by the data
                responses.add(data.length >> 24);
                responses.add((data.length >> 16) & 0xFF);
                responses.add((data.length >> 8) & 0xFF);
                responses.add(data.length & 0xFF);
                for (byte b : data) {
                    responses.add(b & 0xFF);
                }

            } else if (data != null) {
                // Add data length if the type is not 0x69, 0x79, 0x7A or 0x52
                if (type != 0x69 && type != 0x79 && type != 0x7A && type != 0x52) {
                    // Other types get a one-element length followed by the bytes; 4 bytes read by
                    // 0x40 give 4 and then the four values.
                    responses.add(data.length);
                }

                // Add an extra padding byte for type 0x52
                if (type == 0x52) {
                    responses.add(0);
                }

                // Add data bytes, excluding type 0x69
                if (type != 0x69) {
                    for (byte b : data) {
                        responses.add(b & 0xFF);
                    }
                }
            }
        }
    }
}
