/*
 * Lists three search result kinds: service, location and address.
 */
package pt.raldalix.vvmultiservices.ui.search.location.geocoding.model;

public enum SearchItemType {
    SERVICE,
    LOCATION,
    ADDRESS
}
