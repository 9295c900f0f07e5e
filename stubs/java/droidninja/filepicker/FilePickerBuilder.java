/*
 * Stand-in for FilePicker's FilePickerBuilder (droidninja.filepicker), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package droidninja.filepicker;

public class FilePickerBuilder {
}
