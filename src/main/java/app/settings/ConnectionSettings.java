/*
 * Immutable performance-list row; name, value and description are untyped Objects stored exactly
 * as passed, with no conversion.
 */
package app.settings;

/**
 * A row of the performance list: the parameter's name, its value and a note.
 */
public final class ConnectionSettings {
    public final Object name, value, description;

    public ConnectionSettings(Object name, Object value, Object description, int kind) {
        this.name = name;
        this.value = value;
        this.description = description;
    }
}
