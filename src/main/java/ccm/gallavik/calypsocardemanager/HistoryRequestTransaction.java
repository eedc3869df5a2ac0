/*
 * Asks the SVD server for the client's history over a from/to range, using the specialization's
 * network id and the client id stored for the app context. An answer code of 390 returns success:
 * true. An answer code of 399 becomes a NetworkException of type SERVER_ERROR that carries the
 * error code read from the response, and any other code throws a generic exception.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import org.json.JSONObject;

class HistoryRequestTransaction extends Transaction<DiscoveredPortableObject>
{

	public HistoryRequestTransaction(int action, CCMConfigurationObject ccmConfiguration, Specialization serverSpecialization, CardListener listener, DiscoveredPortableObject dpo, Object... performerParams)
	{
		super(action, ccmConfiguration, serverSpecialization, listener, dpo, performerParams);
	}

	@Override
	public void onEnding()
	{

	}

	@Override
	public void onInitializing() throws Exception
	{

	}

	@Override
	public JSONObject onExecute(JSONObject requestJson) throws Exception
	{
		JSONObject ret = new JSONObject();
		// optLong returns 0 when the key is absent, so a missing bound is sent as 0.
		long from = requestJson.optLong("");
		long to = requestJson.optLong("");
		JSONObject response = getSVDServer(SVDServer.class).clientReqHistory(getServerSpecialization().getNetworkId(), ConvenientStuff.getClientId(getConfigurationData().getContext()),
				from, to);
		switch (response.getInt(BaseServer.decryptKey("")))
		{
			case 390:
			{
				ret.put("success", true);
				break;
			}
			case 399:
			{
				int errorcode = response.getInt(BaseServer.decryptKey(""));
				String message = "SVD_ERROR error " + errorcode + " ";
				// Thrown directly rather than through a shared server-error handler, so the caller
				// receives only the numeric code and a fixed message.
				throw new NetworkException(NetworkException.ErrorType.SERVER_ERROR, errorcode, message);
			}
			default:
				throw new Exception("DEVELOPER_PB: incoherent answer to client_auth request: " + response + ". Server does not behave as per specification. ");

		}

		return ret;
	}
}
