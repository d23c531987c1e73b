// Stand-in for play-services-fido's COSE algorithm enums: the COSE algorithm identifiers, parsed from their number (TypedParcelCreator kind 22).
package app.parcel;

public enum IntCodedIdentifier {
    ES256(-7),
    EDDSA(-8),
    ES384(-35),
    ES512(-36),
    PS256(-37),
    PS384(-38),
    PS512(-39),
    RS256(-257),
    RS384(-258),
    RS512(-259),
    RS1(-65535);

    public final int code;

    IntCodedIdentifier(int code) {
        this.code = code;
    }

    public static IntCodedIdentifier fromCode(int code) throws UnsupportedIdentifierException {
        for (IntCodedIdentifier identifier : values()) {
            if (identifier.code == code) {
                return identifier;
            }
        }
        throw new UnsupportedIdentifierException(code);
    }
}
