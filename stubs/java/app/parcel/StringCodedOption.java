// Stand-in for play-services-fido's Attachment: the WebAuthn authenticator attachment, parsed from its string (TypedParcelCreator kind 0).
package app.parcel;

public enum StringCodedOption {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    public final String value;

    StringCodedOption(String value) {
        this.value = value;
    }

    public static StringCodedOption fromString(String value) throws UnsupportedOptionException {
        for (StringCodedOption option : values()) {
            if (option.value.equals(value)) {
                return option;
            }
        }
        throw new UnsupportedOptionException(value);
    }
}
