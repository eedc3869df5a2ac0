/*
 * Lists the two extract open modes: inside an activity, or through sharing.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.extracts.models;

public enum ExtractOpenMode {
    ACTIVITY,
    SHARE
}
