// Stand-in for kotlin-reflect's ReportLevel: how a nullability annotation's findings are reported.
package settings;

public enum ReportLevel {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    public final String description;

    ReportLevel(String description) {
        this.description = description;
    }
}
