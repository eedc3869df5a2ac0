/*
 * Defines integer mode constants; the values are distinct, and MODE_ALPHA sits at 8, outside the
 * 0–3 run.
 */
package ccm.gallavik.calypsocardemanager;

public interface CardConstants
{
	public final static int MODE_NONE    = 0;
	public final static int MODE_ALPHA   = 8;
	public final static int MODE_FIRST   = 1;
	public final static int MODE_SECOND  = 2;
	public final static int MODE_THIRD   = 3;
}
