// Stand-in for androidx AutoScrollHelper's ClampedScroller: how fast auto-scrolling runs, ramping up from start and down after stop.
package scroll;

public final class ScrollRamp {
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public float targetVelocityY;

    /** 0 to 0.5 while ramping up, then from 1 - stopValue up to 1 while ramping down. */
    public float valueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0F;
        }
        if (stopTime < 0L || currentTime < stopTime) {
            long elapsedSinceStart = currentTime - startTime;
            return 0.5F * constrain(elapsedSinceStart / (float) rampUpDuration);
        }
        long elapsedSinceEnd = currentTime - stopTime;
        // Ramp-down here always spans rampDownDuration; AutoScrollHelper uses the ramp-up time
        // already spent, capped at that duration.
        return (1.0F - stopValue) + stopValue * constrain(elapsedSinceEnd / (float) rampDownDuration);
    }

    private static float constrain(float value) {
        return value < 0.0F ? 0.0F : (value > 1.0F ? 1.0F : value);
    }
}
