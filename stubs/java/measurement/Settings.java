// Stand-in for Play services measurement's settings: flag values for a package, from the engine bridge when it has one, else the defaults.
package measurement;

public final class Settings {
    public String appIdentifier;
    public EngineBridge bridge;

    private String value(String packageName, FlagValue flag) {
        return bridge == null ? null : bridge.get(packageName, flag.name);
    }

    public boolean isEnabled(String packageName, FlagValue flag) {
        String value = value(packageName, flag);
        return value != null ? Boolean.parseBoolean(value) : (Boolean) flag.get(null);
    }

    public long getLong(String packageName, FlagValue flag) {
        String value = value(packageName, flag);
        return value != null ? Long.parseLong(value) : (Long) flag.get(null);
    }

    public boolean isTimerDisabled() {
        return isEnabled(null, Flags.SESSION_TIMER_DISABLED);
    }
}
