// Stand-in for the minifier's throw where a loaded configuration block is cast to a type the build removed: a block found fails the cast.
package app.config;

public final class ConfigGuard {
    private ConfigGuard() {
    }

    public static void reject() {
        throw new ClassCastException("The configuration block's type is not in this build");
    }
}
