// Stand-in for play-services-fido's ErrorCode: the WebAuthn error codes, parsed from their number (TypedParcelCreator kind 18).
package app.parcel;

public enum IntCodedKind {
    NOT_SUPPORTED_ERR(9),
    INVALID_STATE_ERR(11),
    SECURITY_ERR(18),
    NETWORK_ERR(19),
    ABORT_ERR(20),
    TIMEOUT_ERR(23),
    ENCODING_ERR(27),
    UNKNOWN_ERR(28),
    CONSTRAINT_ERR(29),
    DATA_ERR(30),
    NOT_ALLOWED_ERR(35),
    ATTESTATION_NOT_PRIVATE_ERR(36);

    public final int code;

    IntCodedKind(int code) {
        this.code = code;
    }

    public static IntCodedKind fromCode(int code) throws UnsupportedKindException {
        for (IntCodedKind kind : values()) {
            if (kind.code == code) {
                return kind;
            }
        }
        throw new UnsupportedKindException(code);
    }
}
