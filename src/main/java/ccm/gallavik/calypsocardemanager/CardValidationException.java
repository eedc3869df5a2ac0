/*
 * Carries the outcome of a refused or ambiguous card validation. Public flags and JSON fields hold
 * either refusal data or a map of concurrent contracts, and every setter returns the same instance
 * so callers can build it in one expression. setRefusal clears contracts and ambiguous, and
 * setConcurrentContracts clears refused, so only the state set last stays active.
 * listConcurrentContracts flattens the contracts map into a list of position and contract entries.
 */
package ccm.gallavik.calypsocardemanager;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardValidationException extends Exception
{
	public boolean ambiguous = false, refused = false, listPresent = false;
	public int errorNumber = 0;
	public JSONObject contracts, refusalData = null;
	public JSONArray contractList = null;
	private RefusalReason reason = RefusalReason.OTHER;
	private String errorCode;
	private String errorMessage;

	public CardValidationException(String text)
	{
		super(text);
		ambiguous = false;
		refused = false;
		contractList = null;
	}

	public CardValidationException(String text, int errorNumber)
	{
		super(text);
		this.errorNumber = errorNumber;
		ambiguous = false;
		refused = false;
		contractList = null;
	}

	public CardValidationException setReason(RefusalReason reason)
	{
		this.reason = reason;
		return this;

	}

	public CardValidationException setErrorInfo(String errorCode, String errorMessage)
	{
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		return this;
	}

	public CardValidationException setContractList(JSONArray list)
	{
		// listPresent becomes true even when list is null, and no method sets it back to false.
		contractList = list;
		listPresent = true;
		return this;
	}

	public CardValidationException setRefusal(boolean refused, JSONObject data)
	{
		ambiguous = false;
		this.refused = refused;
		contracts = null;
		refusalData = data;
		return this;

	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public RefusalReason getReason()
	{
		return reason;
	}

	public CardValidationException setConcurrentContracts(boolean ambiguous, JSONObject data)
	{
		this.ambiguous = ambiguous;
		refused = false;
		contracts = data;
		return this;
	}

	/**
	 * Each key of contracts must parse as an integer; for example {"2": {...}} gives [{"position":
	 * 2, "contract": {...}}]. A null map, a bad key or a non-object value is logged, and the
	 * entries built so far are returned, or an empty array if there are none.
	 */
	public JSONArray listConcurrentContracts()
	{
		JSONArray ret = new JSONArray();
		try
		{
			if (contracts == null)
				throw new Exception("null contracts");
			for (Iterator<String> i = contracts.keys(); i.hasNext(); )
			{
				String contractIndex = i.next();
				JSONObject contract = contracts.getJSONObject(contractIndex),
						item = new JSONObject().put("position", Integer.parseInt(contractIndex)).put("contract",
								contract);
				ret.put(item);
			}
		} catch (Exception e)
		{
			D.x("listOfConcurrentContracts", getClass(), e);
		}
		return ret;
	}

	public String getErrorCode()
	{
		return errorCode;
	}

	public enum RefusalReason
	{
		VALIDATION_AMBIGUITY, VALIDATION_REFUSAL, CONTROL_REFUSAL, SALE_REFUSAL, OTHER;


	}
}
