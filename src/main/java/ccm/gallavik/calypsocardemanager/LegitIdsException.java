/*
 * An exception that carries a JSONArray of ids alongside its message. toString() renders both as a
 * quoted JSON-like string; for example, message msg and ids ["a"] give {'XEP':'msg', 'legitIds':
 * ["a"] }.
 */
package ccm.gallavik.calypsocardemanager;

import org.json.JSONArray;

public class LegitIdsException extends Exception
{
    private JSONArray legitIds;

    public LegitIdsException(String cause, JSONArray legitIds)
    {
        super(cause);
        this.legitIds = new JSONArray();
        this.legitIds = legitIds;
    }

    public JSONArray getLegitIds()
    {
        return legitIds;
    }

    @Override
    public String toString()
    {
        return "{'XEP':'" + getMessage() + "', 'legitIds': " + legitIds + " } ";
    }
}
