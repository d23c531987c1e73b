// Stand-in for emoji2's TypefaceEmojiSpan: the span that draws one emoji in place of its characters.
package j1;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class v_2 extends ReplacementSpan {
    public final u_2 metadata;

    public v_2(u_2 metadata) {
        this.metadata = metadata;
    }

    /** Without emoji2's metadata font, the emoji is measured and drawn as the characters it covers. */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
