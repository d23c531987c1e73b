// Stand-in for Analytics measurement's config flags and their holder: T0 sorts trigger-registration errors, q0 caps the retry delay in seconds.
package q6;

public final class z_2 {
    public static final z_2 T0 = new z_2(Boolean.TRUE);
    public static final z_2 q0 = new z_2(8);

    public final Object defaultValue;

    public z_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The flag's value: the override if given, else its default. */
    public Object a(Object override) {
        return override != null ? override : defaultValue;
    }
}
