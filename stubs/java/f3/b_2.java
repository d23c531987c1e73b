// Stand-in for Glide's DefaultOnHeaderDecodedListener (not in Glide 4.12): asks ImageDecoder for the requested size, keeping the aspect ratio.
package f3;

import android.graphics.ImageDecoder;
import android.util.Size;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.request.target.Target;

public final class b_2 implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;

    /**
     * The options are never read, unlike Glide's listener, which applies decode format, downsample
     * strategy and colour space from them.
     */
    public b_2(int width, int height, Options options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size size = info.getSize();
        int targetWidth = width == Target.SIZE_ORIGINAL ? size.getWidth() : width;
        int targetHeight = height == Target.SIZE_ORIGINAL ? size.getHeight() : height;
        float scale = Math.min((float) targetWidth / size.getWidth(), (float) targetHeight / size.getHeight());
        decoder.setTargetSize(Math.max(1, Math.round(size.getWidth() * scale)), Math.max(1, Math.round(size.getHeight() * scale)));
    }
}
