/*
 * Implements Decoder.Factory by returning a new StubDecoder on every call, ignoring the discovered
 * portable object, the context and any extra arguments.
 */
package ccm.gallavik.calypsocardemanager;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.datamodels.Decoder;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;

public class DefaultDecoderFactory implements Decoder.Factory {
    @Override
    public Decoder create(DiscoveredPortableObject discoveredPortableObject, Context context, Object... objects) {
        return new StubDecoder();
    }
}
