/*
 * Holds the key names target and targets as public, non-final static strings.
 */
package ccm.gallavik.calypsocardemanager;

public class  TargetFieldNames {
     public static String targetKey = "target";
     public static String targetsKey = "targets";
}
