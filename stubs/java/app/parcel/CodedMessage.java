// Stand-in for play-services-fido's AuthenticatorErrorResponse: error code, message and internal code; read by TypedParcelCreator kind 14.
package app.parcel;

import android.os.Parcelable;

public final class CodedMessage {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(14);

    public final int errorCode;
    public final String errorMessage;
    public final int internalErrorCode;

    public CodedMessage(int errorCode, String errorMessage, int internalErrorCode) {
        // Keeps any int, while play-services-fido's AuthenticatorErrorResponse parses it into an
        // ErrorCode and rejects unknown codes.
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.internalErrorCode = internalErrorCode;
    }
}
