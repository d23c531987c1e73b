// Stand-in for an R8-merged Runnable of Play services measurement; kind 4 registers the analytics module's waiting triggers.
package measurement;

public final class ModuleTask implements Runnable {
    public final int kind;
    public Object subject;

    public ModuleTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((AnalyticsModule) subject).registerTriggers();
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
