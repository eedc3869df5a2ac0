/*
 * Runs a card transaction driven by a remote server. The first request is either a pre-signed
 * envelope or a plain request. Each reply may carry a Base64 card command, which PoCommandExecutor
 * runs against the discovered portable object. The results are then PUT back to a resource derived
 * from the first request. The loop ends when a reply has no command, and the last reply's status
 * and body are returned.
 */
package ccm.tech.tiptopccm;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.DiscoveredPortableObject;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RemoteCardTransaction extends Transaction<DiscoveredPortableObject> {

    //region Constructor
    public RemoteCardTransaction(
            int transactionType,
            CCMConfigurationObject configData,
            Specialization specialization,
            CardListener cardListener,
            DiscoveredPortableObject po,
            Object... transactionData) {
        super(transactionType, configData, specialization, cardListener, po, transactionData);
    }
    //endregion

    //region Overrides
    @Override
    public void onInitializing() {
    }

    @Override
    public JSONObject onExecute(JSONObject transactionData) throws Exception {

        String httpResourceName = "";

        if(transactionData == null)
            throw new Exception("onExecute: No data provided");

        String method;
        String path;
        String body;

        JSONObject requestResponse;
        JSONObject headers;
        CardRemoteServer rlhsmServer = getRLHSMServer(CardRemoteServer.class);

        String request64;
        String signature;
        String keyRef;

        // In the signed case, request64 is forwarded untouched together with signature and keyRef.
        // It is also decoded locally, only to learn the headers, method and path needed for the
        // follow-up PUTs.
        if(transactionData.has("signature")) {
            request64 = transactionData.optString("request64");
            String envelopeStringJSON = new String(android.util.Base64.decode(request64, android.util.Base64.NO_WRAP), java.nio.charset.StandardCharsets.UTF_8);
            JSONObject envlopeJSON = new JSONObject(envelopeStringJSON);
            // getJSONObject throws if the decoded envelope has no headers object, so signed
            // requests must include one.
            headers = envlopeJSON.getJSONObject("headers");
            method = envlopeJSON.optString("method");
            path = envlopeJSON.optString("path");

            signature = transactionData.optString("signature");
            keyRef = transactionData.optString("keyRef");
            requestResponse = rlhsmServer.sendSignedRequest(request64, signature, keyRef);
        }
        else {
            method = transactionData.optString("method");
            path = transactionData.optString("path");
            body = transactionData.has("body") ? transactionData.getString("body") : null;
            try {
                // The headers value must be a Map; a missing value or any other type ends in the
                // generic headers error.
                Map<String, String> headerMap = (Map<String, String>)transactionData.get("headers");
                headers = new JSONObject(headerMap);
            }
            catch (Exception e) {
                throw new Exception("onExecute: Error while getting headers");
            }

            requestResponse = rlhsmServer.sendRequest(method, path, body, headers);
        }


        // Picks the follow-up resource: a POST whose path starts with loads maps to loads, and any
        // other POST maps to reads. A DELETE maps to unloads, and any other method leaves the name
        // empty. For example, POST loads/5 followed by a reply with id 42 gives PUT loads/42.
        if(method.equals("POST")) {
            httpResourceName = path.startsWith("loads") ? "loads" : "reads";
        }
        else if(method.equals("DELETE")) {
            httpResourceName = "unloads";
        }

        // This is false only for the first command batch. It is set after the first successful PUT
        // and passed to every later processAll call.
        boolean valuesAlreadyReadCompensated = false;

        // Keep answering card commands sent by the server until it sends none
        for (;;) {

            String PO_command = null;
            JSONObject requestResponseBody = null;

            // A missing or unparsable body, or an absent or null PO_command, ends the loop as if
            // no command had been sent.
            try {
                if(requestResponse.has("body"))
                    requestResponseBody = new JSONObject(requestResponse.getString("body"));

                if(requestResponseBody != null && requestResponseBody.has("PO_command") && !requestResponseBody.isNull("PO_command"))
                    PO_command = requestResponseBody.optString("PO_command");
            }
            catch (Exception e) {
                PO_command = null;
            }

            if(PO_command == null || PO_command.isEmpty()) {
                break;
            }

            // Card communication is opened only once a command exists, and it stays open across
            // iterations.
            if(getDiscoveredPortableObject() != null && !getDiscoveredPortableObject().communicationIsOpened()) {
                getDiscoveredPortableObject().initializeCommunication();
            }

            try {
                android.util.Base64.decode(PO_command, android.util.Base64.NO_WRAP);
                byte[] byteArray = android.util.Base64.decode(PO_command, android.util.Base64.NO_WRAP);
                PoCommandExecutor executor = new PoCommandExecutor(byteArray);

                List json = executor.processAll(getDiscoveredPortableObject(), valuesAlreadyReadCompensated);

                // The command reply must carry an integer id; otherwise getInt throws and the
                // catch below closes the card link.
                String id = requestResponseBody.getInt("id") + "";

                requestResponse = rlhsmServer.sendRequest("PUT", httpResourceName + "/" + id, json.toString(), headers);

                valuesAlreadyReadCompensated = true;
            }
            catch (Exception exception){
                if(getDiscoveredPortableObject() != null && getDiscoveredPortableObject().communicationIsOpened()) {
                    getDiscoveredPortableObject().closeCommunication();
                }
                throw exception;
            }
        }

        if (getDiscoveredPortableObject() != null && getDiscoveredPortableObject().communicationIsOpened()) {
            getDiscoveredPortableObject().closeCommunication();
        }

        // An error field in the final reply becomes a SERVER_ERROR with that integer code. It is
        // checked only after the card has been closed.
        if(requestResponse.has("error")) {
            throw new NetworkException(NetworkException.ErrorType.SERVER_ERROR, requestResponse.getInt("error"), "");
        }

        // Only status and body are kept; both must be present, or getInt or getString throws.
        JSONObject response = new JSONObject();
        response.put("status", requestResponse.getInt("status"));
        response.put("body", requestResponse.getString("body"));

        return response;
    }


    @Override
    public void onEnding() {
    }
    //endregion

}
