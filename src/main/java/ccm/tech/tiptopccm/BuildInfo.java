/*
 * Compile-time constants for the build number, its text form, the build date and the data format
 * version.
 */
package ccm.tech.tiptopccm;

public interface BuildInfo {
    int BUILD_NUMBER = 76;
    String BUILD_NUMBER_TEXT = "76";
    String BUILD_DATE = "2023-07-13";
    long BUILD_DATE_NUMBER = 20230713;

    int FORMAT_VERSION = 1;
}
