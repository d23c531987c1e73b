// Stand-in for Analytics measurement's app object: its config `o`, logger `q` and ids `j()`; `e` checks that a component exists.
package q6;

public final class q1_2 {
    public final Config o = new Config();
    public final q0_2 q = new q0_2();
    private Ids ids;

    public Ids j() {
        return ids;
    }

    public static void e(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Config {
        /** Whether the flag is on for the app. */
        public boolean G0(String appId, z_2 flag) {
            return (Boolean) flag.a(null);
        }
    }

    public static final class Ids {
        public String appId;

        public String E0() {
            return appId;
        }
    }
}
