// Stand-in for play-services-fido's Attachment.UnsupportedAttachmentException.
package app.parcel;

public class UnsupportedOptionException extends Exception {
    public UnsupportedOptionException(String value) {
        super(String.format("Attachment %s not supported", value));
    }
}
