/*
 * Loads contents onto a card through the RLHSM server. After the first client transaction request,
 * each answer with code 301 carries a batch of card commands; the commands are sent to the card
 * and their hex responses go back to the server until a different code arrives. responsesAltered
 * records whether any exchange matched the secure-message pattern, and once it is true, failures
 * are reported as a POST_LOAD_ERROR warning instead of being thrown. When history shows concurrent
 * contracts, slot counts are read from the cart first and added to a successful result, and an
 * optional follow-up transaction reports the new contents.
 */
package ccm.gallavik.calypsocardemanager;

import android.util.Pair;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.RLHSMServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.TransactionHistory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.customservers.SVDServerCartCompatible;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;
import com.gallavik.toolbox.spirtechmodule.utils.TimeMonitor;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadContentsTransaction extends Transaction<DiscoveredPortableObject>
{

	private final boolean sessionOpened, offlineMode;

	/**
	 * Static, so it is shared by every instance; onExecute adds one on each call.
	 */
	private static int loadCount = 0; /// nb of loadings performed

	/**
	 * POST LOAD ERROR HANDLING
	 */
	private boolean responsesAltered = false, postLoadFailed = false;
	/**
	 * Stays null until hasConcurrentContracts first runs; after that, the history result is reused
	 * for the rest of this transaction.
	 */
	private Boolean concurrentContractsCache = null;

	private long serverTimeMillis;


	public LoadContentsTransaction(int action, CCMConfigurationObject ccmConfiguration, Specialization serverSpecialization, CardListener listener, DiscoveredPortableObject dpo, Object... performerParams)
	{
		super(action, ccmConfiguration, serverSpecialization, listener, dpo, performerParams);

		sessionOpened = false;
		offlineMode = false;
		responsesAltered = false;
		postLoadFailed = false;
		concurrentContractsCache = null;
	}

	private void validateResponseText(String responseText) throws Exception
	{
	}

	private void validateResponseArray(JSONArray responses) throws NetworkException
	{
	}


	@Override
	public void onInitializing() throws Exception
	{

	}

	/**
	 * Expects at least five command bytes; for example, a command with 0x8E as its second byte and
	 * 0x04 as its fifth, answered with bytes ending 90 00, returns true.
	 */
	public boolean isSecureMessageExchange(byte[] commandBytes, byte[] responseBytes)
	{
		return commandBytes[1] == (byte) 0x8e &&
				commandBytes[4] == (byte) 0x04 &&
				responseBytes.length >= 2 &&
				responseBytes[responseBytes.length - 2] == (byte) 0x90 &&
				responseBytes[responseBytes.length - 1] == (byte) 0x00;
	}

	public boolean hasConcurrentContracts() throws Exception
	{
		if (concurrentContractsCache == null)
		{
			TransactionHistory.TransactionHistoryItem lastTransaction = getHistory().getLatestTransactionByType(992);
			// True only when the latest history item of type 992 has an array in its transaction
			// data with more than one element.
			concurrentContractsCache = (lastTransaction != null && lastTransaction.getTransactionData().has("")
					&& lastTransaction.getTransactionData().getJSONArray("").length() > 1);
		}
		return concurrentContractsCache;
	}

	/**
	 * Returns (free slots, total slots); for example, a cart list of three contracts where two
	 * have 0 in the checked field gives (2, 3). Without concurrent contracts, the server is not
	 * asked and (1, 1) is returned.
	 */
	public Pair<Integer, Integer> getLoadCounts() throws Exception
	{
		Pair<Integer, Integer> ret = new Pair<Integer, Integer>(1, 1); //1, 1 is defaults
		// only the number of free slots and the number of slots are needed
		if (hasConcurrentContracts())
		{
			SVDServerCartCompatible server = getSVDServer(SVDServerCartCompatible.class);
			JSONObject response = server.clientCart(getServerSpecialization().getNetworkId(), ConvenientStuff.getCartID(false));
			switch (response.getInt(BaseServer.decryptKey("")))
			{
				case 307:
				{
					JSONArray contractList = response.getJSONArray(BaseServer.decryptKey(""));
					int loadCounts = contractList.length(),
							freeSlots = 0;
					for (int i = 0; i < contractList.length(); i++)
					{
						JSONObject contract = contractList.getJSONObject(i);


						if (contract.getInt(BaseServer.decryptKey("")) == 0)
						{
							freeSlots++;
						}
					}
					ret = new Pair<Integer, Integer>(freeSlots, loadCounts);
					break;
				}
				case 399:
				{
					throwAfterServerError(response, null);
					return new Pair<Integer, Integer>(-1, -1); // not reachable. Only there to prevent execution from falling in the previous case

				}
				default:
				{

					throw new Exception("INTERNAL_ERROR: unexpected server answer " + response + " ");
				}

			}
		}
		return ret;
	}

	@Override
	public void onEnding()
	{
	}

	@Override
	public JSONObject onExecute(JSONObject requestJson) throws Exception
	{
		JSONObject ret = new JSONObject();

		try
		{
			TimeMonitor.getInstance().start("loadCritical");
			loadCount += 1;

			// The per-call flags and the shared fare-offer failure signal are reset so that a
			// previous call's outcome does not carry into this one.
			responsesAltered = false;
			postLoadFailed = false;
			ConvenientStuff.mConvenientSignalForFareOfferFailure = false;
			JSONObject contents = requestJson.optJSONObject("ADDED_card_contents");
			boolean postLoadAnalysis = requestJson.optBoolean("");
			getDiscoveredPortableObject().initializeCommunication();

			Pair<Integer, Integer> loadCounts = null;
			// Counts are read before any command reaches the card and stay null without concurrent
			// contracts, which later keeps them out of the result.
			if (hasConcurrentContracts())
			{
				loadCounts = getLoadCounts();
			}


			getAndroidInfo().logState();

			// Semicolon-separated fields: platform alias, specialized version with .769 appended,
			// OS level, OS update date and device model, each followed by a semicolon.
			String androidInfoString =
					getServerSpecialization().getPlatformAlias() + ";" +
							getServerSpecialization().getSpecializedCCMVersion() + ".769;" +
							getAndroidInfo().getOSLevel() + ";" +
							getAndroidInfo().getOSUpdateDate() + ";" +
							getAndroidInfo().getDeviceModel() + ";";

			long time2 = System.currentTimeMillis();

			getDiscoveredPortableObject().startStalling();
			JSONObject response = getRLHSMServer(RLHSMServer.class).clientTransaction(getServerSpecialization().getNetworkId(),
					getServerSpecialization().getDeviceType(), androidInfoString, null, null,
					requestJson.getString(""),
					requestJson.getString(""),
					requestJson.getString(""), contents);

			serverTimeMillis = System.currentTimeMillis() - time2;
			String sessionKey = null;

			JSONArray input, output;

			// Command responses go into output in the same order as the commands; the session key
			// is updated from any answer that carries one.
			while (response != null && response.getInt(BaseServer.decryptKey("")) == 301)
			{
				input = response.getJSONArray(BaseServer.decryptKey(""));
				output = new JSONArray();
				if (response.has(BaseServer.decryptKey("")))
					sessionKey = response.getString(BaseServer.decryptKey(""));

				for (int i = 0; i < input.length(); i++)
				{
					String request = input.getString(i);

					// If transceive fails while no session key is known, result stays empty and an
					// empty string is sent back for that command; when a key is known,
					// sendErrorAndThrow is called instead.
					String result = "";
					try
					{
						getDiscoveredPortableObject().pauseStalling();
						result = GallavikTools.bytesToHex(getDiscoveredPortableObject().getTransceiver().transceive(request));

					} catch (Exception e)
					{
						D.x("onExecute", getClass(), e, "error in transceiving ");
						if (sessionKey != null)
							sendErrorAndThrow(e, 4, sessionKey, "error in transceiving " + e.getMessage());
					}
					getDiscoveredPortableObject().startStalling();


					byte[] requestBytes = GallavikTools.hexToBytes(request),
							responseBytes = GallavikTools.hexToBytes(result);

					if (isSecureMessageExchange(requestBytes, responseBytes))
						responsesAltered = true;
					output.put(result);
				}
				// Checked only after the whole batch, so the commands of a first batch without a
				// session key still reach the card before this throws.
				if (sessionKey == null)
				{
					throw new Exception("session not found in RLHSM task");
				}

				try
				{
					long time = System.currentTimeMillis();
					response = getRLHSMServer(RLHSMServer.class).clientResponses(sessionKey, output);
					serverTimeMillis += System.currentTimeMillis() - time;
				} catch (Exception e)
				{
					D.x("onExecute", this.getClass(), e,
							"failure in sending back responses." + " Altered? " + responsesAltered + " ");
					if (!responsesAltered)
					{

						throw e;
					}

					postLoadFailed = true;
					response = new JSONObject().put(BaseServer.decryptKey(""), 390).put("fakeServerAnswer", true);
					ConvenientStuff.mConvenientSignalForFareOfferFailure = true;
				}
			}
			TimeMonitor.getInstance().end("loadCritical");
			getDiscoveredPortableObject().stopStalling();
			if (response == null)
				throw new Exception("INTERNAL_EXCEPTION: answer to request is null");
			switch (response.getInt(BaseServer.decryptKey("")))
			{
				case 390:
				{
					ret.put("success", true);
					getDiscoveredPortableObject().closeCommunication();
					// For example, counts of (2, 3) give remainingLoads 3 and totalLoadsNb 3; they
					// are added only after a secure-message exchange.
					if (loadCounts != null && responsesAltered)
					{
						ret.put("remainingLoads", loadCounts.first + 1);
						ret.put("totalLoadsNb", loadCounts.second);

					}

					getHistory().deleteItem(993);
					getHistory().deleteItem(973);
					Thread.sleep(80);
					if (postLoadAnalysis)
					{

						JSONObject contentsTransactionData = new JSONObject();

						// The follow-up transaction of type 973 comes from the specialization's
						// factory and is run directly through onExecute; if it fails, newContents
						// is set to null and the load does not fail.
						Transaction ticketCheckingTransaction = getSpecialization().getTransactionFactory().create(getDiscoveredPortableObject(),
								973, getConfigurationData(), getSpecialization(), getListener());
						try
						{

							contentsTransactionData.put("", true);
							ret.put("newContents", ticketCheckingTransaction.onExecute(contentsTransactionData));


						} catch (Exception e)
						{
							D.x("onExecute", getClass(), e, "post load contents");
							ret.put("newContents", (JSONObject) null);
						}
					}
					break;
				}
				case 399:
				{
					throwAfterServerError(response, sessionKey);
					break;

				}
				default:
					throw new Exception("INTERNAL_ERROR: unexpected server answer " + response + " ");

			}

		} catch (Exception e)
		{
			// Communication is closed on any failure; the exception is rethrown only when no
			// secure-message exchange happened, and otherwise it becomes a warning.
			if (getDiscoveredPortableObject().communicationIsOpened())
				getDiscoveredPortableObject().closeCommunication();
			D.x("onExecute", getClass(), e);
			if (!responsesAltered)
			{
				throw e;
			} else
			{
				postLoadFailed = true;
			}
		}
		// For example, a lost responses round trip after a secure-message exchange returns
		// success: true together with warnings [POST_LOAD_ERROR].
		if (postLoadFailed && responsesAltered)
			ret.put("warnings", new JSONArray().put("POST_LOAD_ERROR"));

		return ret;
	}


}
