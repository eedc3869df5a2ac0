/*
 * Build identification constants; VERSION_NAME holds the same number as VERSION_CODE in string
 * form.
 */
package ccm.gallavik.calypsocardemanager;

public interface  VersionInfo {
    int VERSION_CODE = 769;
    String VERSION_NAME = "769";
    String BUILD_DATE = "2023-06-22";
    long BUILD_STAMP = 20230622L;
    int SCHEMA_VERSION = 1;
}
