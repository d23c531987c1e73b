// Stand-in for kotlin-reflect's NonReportingOverrideStrategy of a functions scope: collects the fake overrides.
package scopes;

import java.util.ArrayList;

public final class OverrideCollector {
    public final ArrayList<Object> result;

    public OverrideCollector(ArrayList<Object> result, FunctionsScope scope) {
        this.result = result;
    }

    public void addFakeOverride(Object descriptor) {
        result.add(descriptor);
    }
}
