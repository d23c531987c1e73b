// Stand-in for Play services measurement's flag: a named setting with its default value.
package measurement;

public final class FlagValue {
    public final String name;
    private final Object defaultValue;

    public FlagValue(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The given value when there is one, else the default. */
    public Object get(Object given) {
        return given != null ? given : defaultValue;
    }
}
