/*
 * Turns a discovered Android NFC Tag into a transceiver, choosing one of three tag transceiver
 * classes by the field protocol number and handing each the application context.
 */
package ccm.gallavik.calypsocardemanager;

import android.content.Context;
import android.nfc.Tag;

import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.Transceiver;

public class NfcTransceiverFactory implements Transceiver.Factory
{
	/**
	 * creates the transceiver matching the field protocol for a real NFC tag, or null
	 **/
	@Override
	public Transceiver create(Object object, int fieldProtocol, Context context, boolean forceSimulation, CCMConfigurationObject configurationData, Object... args)
	{
		Transceiver result = null;

		// When simulation is forced or the object is not a Tag, no transceiver is built and null
		// is returned.
		if (!forceSimulation && object instanceof Tag)
		{

			// Any protocol value other than 0, 2 or 4, for example 1 or 3, also leaves the result
			// null.
			if (fieldProtocol == 0)
			{
				result = new LegacyNfcTagTransceiver((Tag) object, context.getApplicationContext());
			}
			else if (fieldProtocol == 2)
			{
				result = new NfcATransceiver((Tag) object, context.getApplicationContext());
			}
			else if (fieldProtocol == 4)
			{
				result = new NfcTagTransceiver((Tag) object, context.getApplicationContext());
			}
		}


		return result;
	}
}
