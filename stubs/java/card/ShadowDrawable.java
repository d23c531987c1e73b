// Stand-in for CardView's RoundRectDrawableWithShadow constants: cos 45 degrees and the extra shadow inset.
package card;

public final class ShadowDrawable {
    public static final double cos45 = Math.cos(Math.toRadians(45));
    public static float shadowInset;

    private ShadowDrawable() {
    }
}
