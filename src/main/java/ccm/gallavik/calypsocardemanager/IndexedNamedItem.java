/*
 * An exception that carries a message plus an integer stored in the inherited errorCode field.
 */
package ccm.gallavik.calypsocardemanager;

public class IndexedNamedItem extends CcmException
{
    public IndexedNamedItem(String message, int index)
    {
        super(message);
        errorCode = index;
    }
}
