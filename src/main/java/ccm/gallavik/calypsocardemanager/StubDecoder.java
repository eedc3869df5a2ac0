/*
 * Placeholder Decoder. Both decode overloads and the JSONObject encode throw an exception with
 * message "Stub.", while the varargs encode returns an empty byte array. getDataModelByAlias logs
 * an explanatory exception through D.x and returns null. The logged text says a real decoder is
 * supplied by a custom Specialization overriding getDecoderFactory().
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.datamodels.Decoder;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONObject;

class StubDecoder implements Decoder {

    /**
     * Protected, so instances come only from this package or from subclasses.
     */
    protected StubDecoder() {

    }

    @Override
    public JSONObject decode(String alias, String value) throws Exception {
        throw new Exception("Stub.");
    }

    @Override
    public JSONObject decode(String alias, byte[] content) throws Exception {
        throw new Exception("Stub.");
    }

    @Override
    public byte[] encode(String alias, JSONObject object) throws Exception {
        throw new Exception("Stub.");
    }

    @Override
    public byte[] encode(String alias, String... contentFields) throws Exception {
        // Returns zero bytes rather than throwing, whatever fields are passed.
        return new byte[0];
    }

    @Override
    public JSONObject getDataModelByAlias(String alias) {
        D.x("getDataModelByAlias", this.getClass(), new Exception("Decoder object getDataModelByAlias() is still a Stub. You must override Specialization and provide" +
                " it to SpiCardManagerCore with SpicardManagerBase.setSpecialization()\n" +
                " and in your custom Specialization, override getDecoderFactory() to inject your actual Decoder into the CCM Core"));
        // Null is the only result, so callers must handle a missing data model.
        return null;
    }

    @Override
    public String toString() {
        return "{}";
    }
}
