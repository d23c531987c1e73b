// Stand-in for play-services-fido's AttestationConveyancePreference, parsed from its string (TypedParcelCreator kind 2).
package app.parcel;

public enum StringCodedPreference {
    NONE("none"),
    INDIRECT("indirect"),
    DIRECT("direct");

    public final String value;

    StringCodedPreference(String value) {
        this.value = value;
    }

    public static StringCodedPreference fromString(String value) throws UnsupportedPreferenceException {
        for (StringCodedPreference preference : values()) {
            if (preference.value.equals(value)) {
                return preference;
            }
        }
        throw new UnsupportedPreferenceException(value);
    }
}
