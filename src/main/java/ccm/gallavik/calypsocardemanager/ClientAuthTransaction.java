/*
 * Signed transaction that either drops the stored client authentication or asks the SVD server to
 * authenticate a client by phone and email. onExecute first checks that the request holds the
 * bundle object and that any authentication entry in it is a JSON object. When the bundle's
 * discard flag is true, it deletes the stored client id, clears the cart id, resets the signer and
 * returns an empty result. Otherwise it sends the client auth request and maps the server's answer
 * code: 390 sets a flag in the result, 399 goes to the shared server-error handler, and any other
 * code throws.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONObject;

class ClientAuthTransaction extends SignedTransaction
{

	public ClientAuthTransaction(int action, CCMConfigurationObject ccmConfigurationObject, Specialization serverSpecialization, CardListener listener, DiscoveredPortableObject dpo, Object... performerParams)
	{
		super(action, ccmConfigurationObject, serverSpecialization, listener, dpo, performerParams);
	}

	@Override
	public void onEnding()
	{

	}

	@Override
	public void onInitializing() throws Exception
	{

	}

	/**
	 * Any failure, including a null request or a missing bundle, is logged and rethrown with a
	 * message that starts with INCORRECT_PARAMETERS.
	 */
	private void checkTransactionData(JSONObject transactionData) throws Exception
	{
		try
		{

			if (transactionData == null)
				throw new Exception("transaction data null");
			if (!transactionData.has("a0F1dGhlbnRpY2F0aW9uQnVuZGxl"))
				throw new Exception("transaction data lacking authenticationBundl!e");
			JSONObject bundle = transactionData.getJSONObject("a0F1dGhlbnRpY2F0aW9uQnVuZGxl");
			if (bundle.has("authentication"))
			{
				// fails if the authentication entry is not a JSON object
				JSONObject authentication = bundle.getJSONObject("authentication");
			}

		} catch (Exception e)
		{
			D.x("checkingTransactionData", this.getClass(), e);
			throw new Exception("INCORRECT_PARAMETERS: " + e.getMessage());
		}
	}

	/**
	 * The has checks run before optJSONObject is used; a missing or false discard flag keeps the
	 * normal authentication path.
	 */
	private boolean isAuthenticationDiscarded(JSONObject transactionData)
	{
		return (transactionData != null
				&& transactionData.has("a0F1dGhlbnRpY2F0aW9uQnVuZGxl")
				&& transactionData.optJSONObject("a0F1dGhlbnRpY2F0aW9uQnVuZGxl").has("discardAuthentication")
				&& transactionData.optJSONObject("a0F1dGhlbnRpY2F0aW9uQnVuZGxl").optBoolean("discardAuthentication"));
	}


	@Override
	public JSONObject onExecute(JSONObject requestJson) throws Exception
	{
		JSONObject ret = new JSONObject();

		checkTransactionData(requestJson);
		if (isAuthenticationDiscarded(requestJson))
		{
			ConvenientStuff.deleteClientID(getConfigurationData().getContext());
			ConvenientStuff.setCartID(null);
			getSigner().reset();
			return ret;
		}
		if (getSigner().getDigest() == null || getSigner().getDigest().isEmpty())
			getSigner().close();
		// getJSONObject throws here if the bundle has no authentication entry, because the earlier
		// check only rejects an entry that is present but not an object.
		JSONObject bundle = requestJson.getJSONObject("a0F1dGhlbnRpY2F0aW9uQnVuZGxl"), authentication = bundle
				.getJSONObject("authentication");
		String phone = authentication.optString("phone"),
				email = authentication.optString("email");
		// A clientId given in the request takes priority; an empty or absent one falls back to the
		// id stored for the app context.
		String clientId = requestJson.optString("clientId");
		if (clientId.isEmpty())
			clientId = ConvenientStuff.getClientId(getConfigurationData().getContext());


		JSONObject response = getSVDServer(SVDServer.class).clientAuth(getServerSpecialization().getNetworkId(),
				clientId, phone, email, null, null);



		// getInt throws if the response lacks the answer code, so a malformed answer fails before
		// the switch.
		switch (response.getInt(BaseServer.decryptKey("aWQ=")))
		{
			case 390:
			{
				ret.put(substrateToKey("c21zQ29uZmlybWF0aW9u"), true);
				break;

			}
			case 399:
				throwAfterServerError(response, null);
				// falls through when no exception was thrown
			default:
			{
				throw new Exception("DEVELOPER_PB: incoherent answer to client_auth request: " + response + ". Server does not behave as per specification. ");
			}
		}

		return ret;
	}
}
