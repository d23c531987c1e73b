// Stand-in for the Places UI Kit's image-loading coroutine (kind 5 of the minifier's merged suspend lambdas, the only kind the code builds): reads the source's URI into the image view, or shows the holder's loading failure.
package d1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import places.ui.PlaceImageHolder;
import places.ui.UriImageSource;

public final class s_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final PlaceImageHolder holder;
    private final UriImageSource source;
    private final ImageView imageView;

    public s_2(Object holder, Object source, Object imageView, Continuation continuation, int kind) {
        this.holder = (PlaceImageHolder) holder;
        this.source = (UriImageSource) source;
        this.imageView = (ImageView) imageView;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Bitmap bitmap = null;
        try (InputStream in = imageView.getContext().getContentResolver().openInputStream(source.uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // Not readable: shown as a loading failure below.
        }
        if (bitmap == null) {
            holder.showLoadingFailure(imageView);
        } else {
            imageView.setImageBitmap(bitmap);
        }
        return Unit.INSTANCE;
    }
}
