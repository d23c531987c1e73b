// Stand-in for kotlin-reflect's Jsr305Settings: the global level, the under-migration level and the per-annotation levels.
package settings;

import java.util.Map;

public final class MigrationSettings {
    public final ReportLevel globalLevel;
    public final ReportLevel migrationLevel;
    public final Map<String, ReportLevel> userDefinedLevels;

    public MigrationSettings(ReportLevel globalLevel, ReportLevel migrationLevel, Map<String, ReportLevel> userDefinedLevels) {
        this.globalLevel = globalLevel;
        this.migrationLevel = migrationLevel;
        this.userDefinedLevels = userDefinedLevels;
    }
}
