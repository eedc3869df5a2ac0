/*
 * Lists the picker sources: gallery, camera, file, and ALL.
 */
package pt.raldalix.vvmultiservices.ui.file_picker.provider;

public enum ImageProvider {
    GALLERY,
    CAMERA,
    FILE,
    ALL
}
