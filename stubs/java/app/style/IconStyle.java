// Stand-in for the Places SDK's icon style of a themed prediction row: the drawable resource, 0 for none.
package app.style;

public final class IconStyle {
    public final int iconRes;

    public IconStyle(int iconRes) {
        this.iconRes = iconRes;
    }
}
