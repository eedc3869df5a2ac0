package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.BaseServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.ConvenientStuff;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SVDServer;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.TransactionHistory;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.GallavikTools;

import org.json.JSONObject;

/**
 * transaction specific for this Specialization
 **/
class ServerOperationRequestTransaction extends Transaction<DiscoveredPortableObject>
{
	/**
	 * how long a previous successful request stays reusable
	 **/
	protected static final long validityPeriodMillis = 1000 * 60 * 30;

	/**
	 * creation interface
	 **/
	public ServerOperationRequestTransaction(int transactionType,
											 CCMConfigurationObject ccmConfiguration,
											 Specialization specialization,
											 CardListener listener,
											 DiscoveredPortableObject discoveredPortableObject,
											 Object... args)
	{
		super(transactionType, ccmConfiguration, specialization, listener, discoveredPortableObject, args);
	}

	public String bytesRangeToHex(byte[] bytes, int mBeginIndex, int mLen)
	{
		return GallavikTools.bytesToHex(bytes, mBeginIndex, mLen);
	}

	/**
	 * event hook for the start of the transaction processing
	 **/
	@Override
	public void onInitializing()
			throws Exception
	{

	}

	/**
	 * event hook for the end of the transaction processing
	 **/
	@Override
	public void onEnding()
	{

	}

	/**
	 * main implementation of the business logic of the transaction
	 **/
	@Override
	public JSONObject onExecute(JSONObject p_hostResponse)
			throws Exception
	{
		//initialize our local variables, that can be supplied, whether manually, or via contentsRead call
		String clientId = p_hostResponse.optString("");
		JSONObject cardRecords = p_hostResponse.optJSONObject("");
		if (clientId.isEmpty())
		{
			ConvenientStuff.getClientId(this.getConfigurationData().getContext());
		}
		JSONObject result = new JSONObject();

		//if we have a request_Order that is recent enough, reuse it
		TransactionHistory.TransactionHistoryItem previousRequest = this.getHistory().getLatestTransactionByType(993);
		if (previousRequest != null && System.currentTimeMillis() - previousRequest.getTime() < validityPeriodMillis && previousRequest.getSuccessData() != null)
		{
			return previousRequest.getSuccessData();
		}

		//try to reuse the serial number and card records of the latest contentsRead call
		String serialNumber = null;
		try
		{
			serialNumber = null;

			if (this.getHistory().getLatestTransactionByType(973) != null)
			{
				serialNumber = this.getHistory().getLatestTransactionByType(973).getSuccessData().getJSONObject("cardRecords").getString("csn");
			}
			if (cardRecords == null || cardRecords.length() == 0)
			{
				cardRecords = this.getHistory().getLatestTransactionByType(973).getSuccessData().getJSONObject("cardRecords");
			}
		}
		catch (Exception e)
		{
			D.x("onExecute", this.getClass(), e, "could not retrieve CSN from latest card contents call, but it's ok");
		}

		//if the card records were not provided, and no recent contentsRead call, then fetch the card contents now
		if (cardRecords == null || cardRecords.length() == 0)
		{
			Transaction transaction = this.getSpecialization().getTransactionFactory().create(this.getDiscoveredPortableObject(), 973,
					this.getConfigurationData(), this.getSpecialization(), this.getListener());
			JSONObject nullData = new JSONObject();
			nullData.put("", true);
			cardRecords = transaction.onExecute(nullData).getJSONObject("cardRecords");

			//also take the serial number from the card if it is still unknown
			if (serialNumber == null)
			{
				serialNumber = this.getDiscoveredPortableObject().getSerialNumber();
			}
		}

		//if we still have no CSN but a PO, perform a contingency select application and read the serial number from its answer
		if (serialNumber == null)
		{
			if (this.getDiscoveredPortableObject() == null)
			{
				throw new Exception("no PO ready to perform a contingency Select App");
			}
			else if (this.getConfigurationData().getAIDs().size() == 0)
			{
				throw new Exception("REQUEST_ORDER no AID. Have you called aidRegsiter?");
			}
			else
			{
				this.getDiscoveredPortableObject().initializeCommunication();

				byte[] aid = this.getConfigurationData().getAIDs().get(0);
				String hexAnswer = "";
				String ln = String.format("%02x", aid.length);
				String command = "" + ln + GallavikTools.bytesToHex(aid);
				byte[] bAnswer = this.getDiscoveredPortableObject().getTransceiver().transceive(command);
				hexAnswer = GallavikTools.bytesToHex(bAnswer);
				//the answer must end with the success status word
				if (!hexAnswer.endsWith("9000"))
				{
					this.getDiscoveredPortableObject().closeCommunication();
					throw new Exception("tried to get Serial Number with a selectApplication and what we had as a response was " + hexAnswer + " ");
				}
				//here we have the answer

				serialNumber = this.bytesRangeToHex(bAnswer, bAnswer[3] + 11, 8);
				this.getDiscoveredPortableObject().closeCommunication();
			}
		}

		//if there is no serial number, abort
		if (serialNumber == null)
		{
			throw new Exception("REQUEST_ORDER, no serial number: lacking contentsRead call, or a provided card");
		}

		//send the request
		JSONObject serverResponse = this.getSVDServer(SVDServer.class).clientOperation(this.getServerSpecialization().getNetworkId(), serialNumber, cardRecords);
		if (serverResponse.getInt(BaseServer.decryptKey("")) == 303) //success: strip the status entries and return the rest
		{
			serverResponse.remove(BaseServer.decryptKey(""));
			if (serverResponse.has(BaseServer.decryptKey("")))
			{
				serverResponse.remove(BaseServer.decryptKey(""));
			}

			result = serverResponse; //make it the answer of the transaction
		}
		else if (serverResponse.getInt(BaseServer.decryptKey("")) == 399)
		{
			this.throwAfterServerError(serverResponse, null);
		}
		else if (serverResponse.getInt(BaseServer.decryptKey("")) == 390)
		{
			throw new Exception("REQUEST_ORDER : no pending operation in server");
		}
		else
		{
			throw new Exception("DEVELOPER_PB: incoherent answer to operation request: " + serverResponse + " ");
		}

		return result;
	}
}
