// Stand-in for androidx.activity's BackEventCompat (activity 1.8; this build has 1.2): a back gesture's edge, progress, touch point and frame time.
package navigation;

public final class BackEventData {
    public BackEventData(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
    }
}
