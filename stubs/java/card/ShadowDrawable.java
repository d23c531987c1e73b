// Stand-in for CardView's RoundRectDrawableWithShadow constant cos 45 degrees.
package card;

public final class ShadowDrawable {
    public static final double cos45 = Math.cos(Math.toRadians(45));

    private ShadowDrawable() {
    }
}
