// Stand-in for the Places SDK's style of the themed prediction rows: their icon and their text layout.
package app.style;

public final class PredictionStyle {
    public final IconStyle iconStyle;
    public final TextLayoutMode textLayoutMode;

    public PredictionStyle(IconStyle iconStyle, TextLayoutMode textLayoutMode) {
        this.iconStyle = iconStyle;
        this.textLayoutMode = textLayoutMode;
    }
}
