// Stand-in for play-services-fido's ResidentKeyRequirement, parsed from its string (TypedParcelCreator kind 4).
package app.parcel;

public enum StringCodedRequirement {
    DISCOURAGED("discouraged"),
    PREFERRED("preferred"),
    REQUIRED("required");

    public final String value;

    StringCodedRequirement(String value) {
        this.value = value;
    }

    public static StringCodedRequirement fromString(String value) throws UnsupportedRequirementException {
        for (StringCodedRequirement requirement : values()) {
            if (requirement.value.equals(value)) {
                return requirement;
            }
        }
        throw new UnsupportedRequirementException(value);
    }
}
