/*
 * Gathers static helpers that share no state, plus an abstract base whose fixed kind chooses how
 * toString describes an instance. The helpers register Glide decoders, loaders, encoders and
 * transcoders according to SDK level and build fingerprint. They also tint and set up text-field
 * icon buttons, set tooltips, pack ints and longs in big- and little-endian order, lowercase ASCII
 * and check descriptor names. buildMerkleTree pairs nodes level by level and hands each pair, with
 * a tree address it updates per pair and per level, to combineNodes, which masks both children
 * with PRF outputs before hashing them together.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ProducerLambda;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import animated.AnimatedDecoderSource;
import arrays.ArrayCopies;
import assetio.ArrayTransformer;
import bitmap.BitmapDecoder;
import bitmap.BitmapEncoder;
import bitmap.DefaultHeaderParser;
import bitmap.DownsampleDecoder;
import bitmap.Downsampler;
import bitmap.ExifHeaderParser;
import bitmap.PreferredDecoder;
import bitmap.UnitDecoder;
import bitmap.VideoFrameDecoder;
import bitmap.WrappingDecoder;
import bufferio.ArrayBytesTransformer;
import builtins.BuiltinChecks;
import builtins.BuiltinNameSets;
import app.collections.readonly.ArrayUtils2;
import collections.ReadOnlyCollection;
import common.AnnotationCollector;
import composite.TranscoderFactory;
import contextload.ContextModelLoader;
import decode.Decoder;
import descriptors.CallableDescriptor;
import descriptorutil.DescriptorNames;
import drawable.AnimationDecoder;
import drawable.ResourceDrawableDecoder;
import encode.GifDrawableEncoder;
import checks.Failures;
import app.auth.signin.ErrorThrower;
import authui.AuthHelper;
import fileloaders.DescriptorLoaderFactory;
import formatting.ClassNames;
import formatting.MimeNames;
import frames.BitmapResource;
import gif.GifDecoder;
import gif.GifDrawable;
import gif.GifStreamDecoder;
import graph.Edge;
import graph.Graph;
import graph.Node;
import hashing.Hasher;
import headers.HeaderParserList;
import initializers.ProxyInitializer;
import lazy.LazyValue;
import mediastore.ModelUriLoader;
import members.MemberDescriptor;
import merkle.AddressBase;
import merkle.MerkleNode;
import merkle.OtsAddress;
import merkle.OtsAddressBuilder;
import merkle.TreeAddress;
import merkle.TreeAddressBuilder;
import modelload.BasicLoaderFactory;
import modelload.ContextLoaderFactory;
import modelload.FileLoaderFactory;
import modelload.ResourceLoaderFactory;
import modelload.UrlModel;
import parcelio.ParcelTransformer;
import pool.ArrayPool;
import pool.BitmapDrawableEncoder;
import pool.BitmapPool;
import proxy.ProxyHandler;
import resolve.ResolveChecks;
import seeds.Seeds;
import signing.WotsPlus;
import specials.SpecialSignatures;
import stream.ContextStreamLoader;
import tooltip.Api26Tooltips;
import tooltip.HoverTooltip;
import transcode.BytesTranscoder;
import url.UrlStreamLoader;

import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the abstract graph, MIME and alpha operations; kind is set once in the
 * constructor and read only by toString.
 */
public abstract class ResourceUtils {
    /**
     * Read only by toString: 13 selects the type and MIME description, and any other value uses
     * Object's default.
     */
    public final int kind;

    public ResourceUtils(int kind) {
        this.kind = kind;
    }

    public abstract void assignThread(Edge edge, Thread thread);

    public abstract boolean isRelated(Graph graph, Edge expected, Edge update);

    public abstract void connectNodes(Edge edge, Edge next);

    public abstract boolean isMergeable(Graph graph, Node expected, Node update);

    public abstract boolean matchesKeys(Graph graph, Object expected, Object update);

    public abstract String getMimeType();

    public abstract String getTypeName();

    public abstract float getDrawableAlpha(Drawable drawable);

    /**
     * Maps ordinals 0 to 5 onto values 1 to 6 by scanning the table for the entry whose value - 1
     * equals the ordinal; any other ordinal, negatives included, falls back to 1. For example
     * ordinal 3 returns 4 and ordinal 9 returns 1.
     */
    public static int ordinalToValue(int ordinal) {
        for (int value : new int[]{1, 2, 3, 4, 5, 6}) {
            int valueOrdinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (valueOrdinal == ordinal) {
                return value;
            }
        }
        return 1;
    }

    // Builds the component registry with the default decoders, encoders, loaders and transcoders.
    public static com.bumptech.glide.h_2 registerComponents(com.bumptech.glide.b_2 glide, ArrayList modules) {
        // The pools and context come from the passed instance, and the same bitmapPool and
        // arrayPool go to every component built below, so all of them draw on the same two pools.
        BitmapPool bitmapPool = glide.a;
        ArrayPool arrayPool = glide.d;
        com.bumptech.glide.e_2 glideContext = glide.c;
        Context applicationContext = glideContext.getApplicationContext();
        AuthHelper experiments = glideContext.h;
        com.bumptech.glide.h_2 registry = new com.bumptech.glide.h_2();
        Class byteArrayClass = byte[].class;
        DefaultHeaderParser defaultHeaderParser = new DefaultHeaderParser();
        HeaderParserList parserList = registry.g;
        // The parser list belongs to the registry, so the addition happens under that list's lock.
        synchronized (parserList) {
            ((ArrayList) parserList.parsers).add(defaultHeaderParser);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // The EXIF parser is added only on API 27 (O_MR1) and newer, after the default parser.
        if (sdkInt >= Build.VERSION_CODES.O_MR1) {
            ExifHeaderParser exifHeaderParser = new ExifHeaderParser();
            HeaderParserList exifParserList = registry.g;
            synchronized (exifParserList) {
                ((ArrayList) exifParserList.parsers).add(exifHeaderParser);
            }
        }
        Resources resources = applicationContext.getResources();
        ArrayList headerParsers = registry.e();
        GifDecoder gifDecoder = new GifDecoder(applicationContext, headerParsers, bitmapPool, arrayPool);
        // Kept in a local because it is registered twice: directly for ParcelFileDescriptor to
        // Bitmap, and wrapped with resources for BitmapDrawable.
        VideoFrameDecoder parcelVideoDecoder = new VideoFrameDecoder(bitmapPool, new ParcelTransformer(4));
        Downsampler downsampler = new Downsampler(registry.e(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        Decoder bufferDecoder;
        Decoder streamDecoder;
        // On API 28+ with the experiments map holding the c_2 class key, PreferredDecoder
        // instances take the buffer and stream roles; otherwise both roles are built on the shared
        // Downsampler. Either way the chosen pair is registered below for Bitmap and, wrapped with
        // resources, for BitmapDrawable, so both outputs decode the same way.
        if (sdkInt >= Build.VERSION_CODES.P && ((Map) experiments.data).containsKey(com.bumptech.glide.c_2.class)) {
            streamDecoder = new PreferredDecoder(1);
            bufferDecoder = new PreferredDecoder(0);
        } else {
            bufferDecoder = new DownsampleDecoder(downsampler, 0);
            streamDecoder = new WrappingDecoder(2, downsampler, arrayPool);
        }
        // Animated Drawable decoding from InputStream and ByteBuffer is registered only on API 28
        // and newer.
        if (sdkInt >= Build.VERSION_CODES.P) {
            registry.d("Animation", InputStream.class, Drawable.class, new AnimationDecoder(new AnimatedDecoderSource(headerParsers, arrayPool, 5, false), 1));
            registry.d("Animation", ByteBuffer.class, Drawable.class, new AnimationDecoder(new AnimatedDecoderSource(headerParsers, arrayPool, 5, false), 0));
        }
        ResourceDrawableDecoder resourceDrawableDecoder = new ResourceDrawableDecoder(applicationContext);
        BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
        Hasher bitmapBytesTranscoder = new Hasher(2, false);
        BytesTranscoder gifBytesTranscoder = new BytesTranscoder(1);
        ContentResolver contentResolver = applicationContext.getContentResolver();
        registry.b(ByteBuffer.class, new BasicLoaderFactory(5));
        registry.b(InputStream.class, new AnnotationCollector(arrayPool, 12));
        registry.d("Bitmap", ByteBuffer.class, Bitmap.class, bufferDecoder);
        registry.d("Bitmap", InputStream.class, Bitmap.class, streamDecoder);
        // When the build fingerprint is exactly robolectric, the Downsampler-based
        // ParcelFileDescriptor decoder and one later registration are skipped; the video-frame
        // decoder for ParcelFileDescriptor is registered either way.
        String fingerprint = Build.FINGERPRINT;
        if (!"robolectric".equals(fingerprint)) {
            registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new DownsampleDecoder(downsampler, 1));
        }
        registry.d("Bitmap", AssetFileDescriptor.class, Bitmap.class, new VideoFrameDecoder(bitmapPool, new ArrayTransformer(4)));
        registry.d("Bitmap", ParcelFileDescriptor.class, Bitmap.class, parcelVideoDecoder);
        // One shared unit factory is reused for every pair whose model and data types match
        // (Bitmap, BitmapResource, File, Uri, Drawable).
        BasicLoaderFactory unitFactory = BasicLoaderFactory.unit;
        registry.a(Bitmap.class, Bitmap.class, unitFactory);
        registry.d("Bitmap", Bitmap.class, Bitmap.class, new UnitDecoder(0));
        registry.c(Bitmap.class, bitmapEncoder);
        registry.d("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new WrappingDecoder(resources, bufferDecoder));
        registry.d("BitmapDrawable", InputStream.class, BitmapDrawable.class, new WrappingDecoder(resources, streamDecoder));
        registry.d("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new WrappingDecoder(resources, parcelVideoDecoder));
        registry.c(BitmapDrawable.class, new BitmapDrawableEncoder(28, bitmapPool, bitmapEncoder));
        registry.d("Animation", InputStream.class, GifDrawable.class, new GifStreamDecoder(headerParsers, gifDecoder, arrayPool));
        registry.d("Animation", ByteBuffer.class, GifDrawable.class, gifDecoder);
        registry.c(GifDrawable.class, new GifDrawableEncoder(5));
        registry.a(BitmapResource.class, BitmapResource.class, unitFactory);
        registry.d("Bitmap", BitmapResource.class, Bitmap.class, new BitmapDecoder(bitmapPool));
        registry.d("legacy_append", Uri.class, Drawable.class, resourceDrawableDecoder);
        registry.d("legacy_append", Uri.class, Bitmap.class, new WrappingDecoder(1, resourceDrawableDecoder, bitmapPool));
        registry.h(new com.bumptech.glide.load.data.h_2(2));
        registry.a(File.class, ByteBuffer.class, new BasicLoaderFactory(6));
        registry.a(File.class, InputStream.class, new FileLoaderFactory(new BasicLoaderFactory(9)));
        registry.d("legacy_append", File.class, File.class, new UnitDecoder(2));
        registry.a(File.class, ParcelFileDescriptor.class, new FileLoaderFactory(new BasicLoaderFactory(8)));
        registry.a(File.class, File.class, unitFactory);
        registry.h(new com.bumptech.glide.load.data.m_2(arrayPool));
        if (!"robolectric".equals(fingerprint)) {
            registry.h(new com.bumptech.glide.load.data.h_2(1));
        }
        ContextStreamLoader resourceStreamLoader = new ContextStreamLoader(applicationContext, 1);
        ContextLoaderFactory resourceDescriptorLoader = new ContextLoaderFactory(applicationContext, 0);
        ContextModelLoader resourceDrawableLoader = new ContextModelLoader(applicationContext, 1);
        // Each resource loader is registered under both the primitive int class and the boxed
        // Integer class, so a resource id under either key finds the same loader.
        Class<Integer> intClass = int.class;
        registry.a(intClass, InputStream.class, resourceStreamLoader);
        registry.a(Integer.class, InputStream.class, resourceStreamLoader);
        registry.a(intClass, AssetFileDescriptor.class, resourceDescriptorLoader);
        registry.a(Integer.class, AssetFileDescriptor.class, resourceDescriptorLoader);
        registry.a(intClass, Drawable.class, resourceDrawableLoader);
        registry.a(Integer.class, Drawable.class, resourceDrawableLoader);
        registry.a(Uri.class, InputStream.class, new ContextModelLoader(applicationContext, 2));
        registry.a(Uri.class, AssetFileDescriptor.class, new ContextLoaderFactory(applicationContext, 2));
        AnnotationCollector resourceUriLoader = new AnnotationCollector(resources, 11);
        ResourceLoaderFactory resourceFileLoader = new ResourceLoaderFactory(resources);
        AuthHelper resourceStreamFactory = new AuthHelper(resources, 11);
        registry.a(Integer.class, Uri.class, resourceUriLoader);
        registry.a(intClass, Uri.class, resourceUriLoader);
        registry.a(Integer.class, AssetFileDescriptor.class, resourceFileLoader);
        registry.a(intClass, AssetFileDescriptor.class, resourceFileLoader);
        registry.a(Integer.class, InputStream.class, resourceStreamFactory);
        registry.a(intClass, InputStream.class, resourceStreamFactory);
        registry.a(String.class, InputStream.class, new AnnotationCollector(9));
        registry.a(Uri.class, InputStream.class, new AnnotationCollector(9));
        registry.a(String.class, InputStream.class, new BasicLoaderFactory(13));
        registry.a(String.class, ParcelFileDescriptor.class, new BasicLoaderFactory(12));
        registry.a(String.class, AssetFileDescriptor.class, new BasicLoaderFactory(11));
        registry.a(Uri.class, InputStream.class, new AuthHelper(applicationContext.getAssets(), 9));
        registry.a(Uri.class, AssetFileDescriptor.class, new DescriptorLoaderFactory(applicationContext.getAssets(), 8));
        registry.a(Uri.class, InputStream.class, new ContextStreamLoader(applicationContext, 2));
        registry.a(Uri.class, InputStream.class, new ContextLoaderFactory(applicationContext, 3));
        // The two ModelUriLoader entries for Uri exist only on API 29 (Q) and newer.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            registry.a(Uri.class, InputStream.class, new ModelUriLoader(applicationContext, InputStream.class));
            registry.a(Uri.class, ParcelFileDescriptor.class, new ModelUriLoader(applicationContext, ParcelFileDescriptor.class));
        }
        registry.a(Uri.class, InputStream.class, new AnnotationCollector(contentResolver, 13));
        registry.a(Uri.class, ParcelFileDescriptor.class, new AuthHelper(contentResolver, 12));
        registry.a(Uri.class, AssetFileDescriptor.class, new DescriptorLoaderFactory(contentResolver, 9));
        registry.a(Uri.class, InputStream.class, new BasicLoaderFactory(14));
        registry.a(URL.class, InputStream.class, new UrlStreamLoader(3));
        registry.a(Uri.class, File.class, new ContextLoaderFactory(applicationContext, 1));
        registry.a(UrlModel.class, InputStream.class, new AuthHelper(16));
        registry.a(byteArrayClass, ByteBuffer.class, new BasicLoaderFactory(2));
        registry.a(byteArrayClass, InputStream.class, new BasicLoaderFactory(4));
        registry.a(Uri.class, Uri.class, unitFactory);
        registry.a(Drawable.class, Drawable.class, unitFactory);
        registry.d("legacy_append", Drawable.class, Drawable.class, new UnitDecoder(1));
        // The bitmap-bytes and gif-bytes transcoders built above are reused: directly for Bitmap
        // and GifDrawable, and combined inside TranscoderFactory for Drawable to byte[].
        registry.i(Bitmap.class, BitmapDrawable.class, new ResourceLoaderFactory(resources));
        registry.i(Bitmap.class, byteArrayClass, bitmapBytesTranscoder);
        registry.i(Drawable.class, byteArrayClass, new TranscoderFactory(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 17, false));
        registry.i(GifDrawable.class, byteArrayClass, gifBytesTranscoder);
        // A third VideoFrameDecoder, this one over ByteBuffer input, is registered for Bitmap and
        // wrapped for BitmapDrawable.
        VideoFrameDecoder bufferVideoDecoder = new VideoFrameDecoder(bitmapPool, new ArrayBytesTransformer(4));
        registry.d("legacy_append", ByteBuffer.class, Bitmap.class, bufferVideoDecoder);
        registry.d("legacy_append", ByteBuffer.class, BitmapDrawable.class, new WrappingDecoder(resources, bufferVideoDecoder));
        Iterator iterator = modules.iterator();
        if (iterator.hasNext()) {
            throw com.google.common.util.concurrent.k0_2.h(iterator);
        }
        return registry;
    }

    public abstract void setDrawableAlpha(Drawable drawable, float alpha);

    /**
     * Sets the slots from 'from' inclusive to 'to' exclusive to null; nothing changes when from >=
     * to. An index outside the array throws ArrayIndexOutOfBoundsException on the first bad write,
     * after earlier slots are already cleared.
     */
    public static final void clearArrayRange(Object[] objects, int from, int to) {
        while (from < to) {
            objects[from] = null;
            from++;
        }
    }

    /**
     * Formats length elements starting at offset as [a, b, c]. An element that is the same object
     * as self prints as (this Collection), so a collection holding itself does not recurse through
     * its own toString. The builder starts at length*3+2 chars, e.g. 11 for three elements; length
     * 0 gives [].
     */
    public static final String sliceToString(Object[] objects, int offset, int length, ReadOnlyCollection self) {
        StringBuilder builder = new StringBuilder((length * 3) + 2);
        builder.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            Object obj = objects[offset + index];
            if (obj == self) {
                builder.append("(this Collection)");
            } else {
                builder.append(obj);
            }
        }
        builder.append("]");
        return builder.toString();
    }

    // True when the name is special and either the signature does not match without parameters
    // while some builtin override matches, or the signature matches directly.
    public static boolean hasMatchingAncestors(CallableDescriptor descriptor) {
        // Names outside the special set return false at once, without looking at signatures or
        // overrides.
        if (SpecialSignatures.names.contains(descriptor.getName())) {
            // A direct signature match with no value parameters returns true at once; otherwise
            // only builtin members are searched further.
            if (!ArrayUtils2.contains(SpecialSignatures.signatures, DescriptorNames.signatureOf(descriptor)) || !descriptor.getValueParameters().isEmpty()) {
                if (!BuiltinChecks.isBuiltinMember(descriptor)) {
                    return false;
                }
                // Walks the overridden descriptors recursively and returns true on the first
                // ancestor that qualifies; an empty override set, or no qualifying ancestor, gives
                // false.
                Collection overridden = descriptor.getOverriddenDescriptors();
                if (overridden.isEmpty()) {
                    return false;
                }
                Iterator iterator = overridden.iterator();
                while (iterator.hasNext()) {
                    CallableDescriptor overriddenDescriptor = (CallableDescriptor) iterator.next();
                    if (hasMatchingAncestors(overriddenDescriptor)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Builds a JDK dynamic proxy that implements only cls and is defined in cls's class loader.
     * Two lazy values, one built from the map and one from cls with the map, are passed
     * unevaluated to ProxyHandler together with list, so their work runs only if the handler reads
     * them.
     */
    public static final Object createProxy(Class cls, Map map, List list) {
        ProducerLambda valuesInitializer = new ProducerLambda(map, 7);
        LazyValue lazyFromValues = new LazyValue(valuesInitializer);
        ProxyInitializer classInitializer = new ProxyInitializer(2, cls, map);
        LazyValue lazyFromClass = new LazyValue(classInitializer);
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new ProxyHandler(cls, map, lazyFromClass, lazyFromValues, list));
    }

    /**
     * Tints the button's drawable with the given list and mode. A null or non-stateful list is set
     * as it is; a stateful list is resolved once against the layout's state followed by the
     * button's, and only that single color is set, so a later state change needs refreshIconTint.
     * A null drawable leaves everything untouched.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // On Android, mutate() gives a drawable whose tint changes are not shared with other
            // drawables loaded from the same resource.
            Drawable mutate = drawable.mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                mutate.setTintList(colorStateList);
            } else {
                int[] layoutState = textInputLayout.getDrawableState();
                int[] buttonState = checkableImageButton.getDrawableState();
                // Joins the two state arrays with layout states first and button states after; for
                // example [a, b] and [c] give [a, b, c].
                int[] combinedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
                System.arraycopy(buttonState, 0, combinedState, layoutState.length, buttonState.length);
                mutate.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(combinedState, colorStateList.getDefaultColor())));
            }
            // A null mode keeps whatever tint mode the drawable already has.
            if (mode != null) {
                mutate.setTintMode(mode);
            }
            // The drawable is set back on the button only when mutate returned a different
            // instance.
            if (checkableImageButton.getDrawable() != mutate) {
                checkableImageButton.setImageDrawable(mutate);
            }
        }
    }

    /**
     * Re-resolves a stateful list against the current combined state of layout and button, then
     * sets the single resulting color again. A null drawable, a null list or a non-stateful list
     * leaves the icon unchanged. Unlike applyIconTint it leaves the tint mode alone and sets the
     * drawable back whenever it acts.
     */
    public static void refreshIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] layoutState = textInputLayout.getDrawableState();
            int[] buttonState = checkableImageButton.getDrawableState();
            int[] combinedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
            System.arraycopy(buttonState, 0, combinedState, layoutState.length, buttonState.length);
            int colorForState = colorStateList.getColorForState(combinedState, colorStateList.getDefaultColor());
            Drawable mutate = drawable.mutate();
            mutate.setTintList(ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(mutate);
        }
    }

    /**
     * Maps 0 to 3 onto FIT_XY, FIT_START, FIT_CENTER and FIT_END, and 5 and 6 onto CENTER_CROP and
     * CENTER_INSIDE; 4 and every other value give CENTER.
     */
    public static ImageView.ScaleType toScaleType(int value) {
        switch (value) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    /**
     * Reads four bytes at offset, least significant first: 01 02 03 04 gives 0x04030201. The lower
     * three bytes are masked with 255 to stop sign extension; the top byte needs no mask because
     * shifting it by 24 drops the extended bits. offset+3 must lie inside the array.
     */
    public static int readIntLittleEndian(int offset, byte[] bytes) {
        return (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16) | (bytes[offset + 3] << 24);
    }

    public static long readLongLittleEndian(int offset, byte[] bytes) {
        // Both halves are masked to 32 unsigned bits before they are joined, so a negative low int
        // cannot fill the upper half: low bytes FF FF FF FF and high bytes 00 00 00 00 give
        // 0x00000000FFFFFFFF.
        long low = readIntLittleEndian(offset, bytes) & 4294967295L;
        return ((readIntLittleEndian(offset + 4, bytes) & 4294967295L) << 32) | low;
    }

    /**
     * On API 26+ the platform tooltip path is used. On older versions a pending tooltip anchored
     * to this view is cleared first. Then empty or null text hides an active tooltip on this view
     * and removes the long-click and hover listeners, while non-empty text creates a HoverTooltip
     * for the view, which is not kept here.
     */
    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Api26Tooltips.setTooltipText(view, charSequence);
            return;
        }
        HoverTooltip pending = HoverTooltip.pending;
        if (pending != null && pending.anchor == view) {
            HoverTooltip.setPending(null);
        }
        if (TextUtils.isEmpty(charSequence)) {
            HoverTooltip active = HoverTooltip.active;
            if (active != null && active.anchor == view) {
                active.hide();
            }
            view.setOnLongClickListener((View.OnLongClickListener) null);
            view.setLongClickable(false);
            view.setOnHoverListener((View.OnHoverListener) null);
            return;
        }
        new HoverTooltip(view, charSequence);
    }

    /**
     * Writes value most significant byte first into offset..offset+3: 0x01020304 becomes 01 02 03
     * 04. The byte cast keeps only the low 8 bits of each shifted value.
     */
    public static void writeIntBigEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }

    public static void writeLongBigEndian(long value, byte[] bytes, int offset) {
        // The high 32 bits go to offset and the low 32 bits to offset+4, so the eight bytes come
        // out in big-endian order.
        writeIntBigEndian((int) (value >>> 32), bytes, offset);
        writeIntBigEndian((int) (value & 4294967295L), bytes, offset + 4);
    }

    /**
     * Least significant byte first: 0x01020304 becomes 04 03 02 01, which readIntLittleEndian
     * turns back into the same int.
     */
    public static void writeIntLittleEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
        bytes[offset + 2] = (byte) (value >>> 16);
        bytes[offset + 3] = (byte) (value >>> 24);
    }

    /**
     * The button is focusable when either listener exists, but clickable and pressable only with a
     * click listener. With neither, it is marked not important for accessibility. The long-click
     * listener is only checked for null here, not attached.
     */
    public static void updateClickableState(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean hasLongClickListener = onLongClickListener != null;
        boolean focusable = hasOnClickListeners || hasLongClickListener;
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(hasLongClickListener);
        checkableImageButton.setImportantForAccessibility(!focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * Lowercases only ASCII A to Z. When no uppercase letter occurs, the scan returns the same
     * String instance. At the first uppercase letter it copies the text to a char array and flips
     * bit 0x20 of each remaining A to Z char, e.g. 'Q' (0x51) becomes 'q' (0x71). Other
     * characters, accented letters included, stay as they are.
     */
    public static String toLowerCaseAscii(String text) {
        int length = text.length();
        int index = 0;
        while (index < length) {
            char charAt = text.charAt(index);
            if (charAt < 'A' || charAt > 'Z') {
                index++;
            } else {
                // Characters before index are already known not to be uppercase, so conversion
                // resumes from index.
                char[] charArray = text.toCharArray();
                while (index < length) {
                    char c = charArray[index];
                    if (c >= 'A' && c <= 'Z') {
                        charArray[index] = (char) (c ^ ' ');
                    }
                    index++;
                }
                return String.valueOf(charArray);
            }
        }
        return text;
    }

    /**
     * Turns each leaf row into a height-0 node and pairs neighbours level by level, in place
     * inside one array, until one node is left, which it returns. nodeCount is read from the
     * state's parameters, not from the leaf array length. Example with 5 nodes: 2 pairs plus node
     * 4 carried to slot 2 gives 3; then 1 pair plus slot 2 carried to slot 1 gives 2; then 1 pair
     * gives 1.
     */
    public static MerkleNode buildMerkleTree(WotsPlus state, Seeds seeds, TreeAddress treeAddress) {
        int nodeCount = ((androidx.datastore.preferences.protobuf.l_2) state.params).c;
        byte[][] leaves = ArrayCopies.copyRows((byte[][]) seeds.values);
        MerkleNode[] merkleNodeArr = new MerkleNode[leaves.length];
        for (int index = 0; index < leaves.length; index++) {
            merkleNodeArr[index] = new MerkleNode(0, leaves[index]);
        }
        TreeAddressBuilder builder = new TreeAddressBuilder(0);
        builder.layer = treeAddress.layer;
        builder.treeIndex = treeAddress.treeIndex;
        builder.keyPairIndex = treeAddress.keyPairIndex;
        // chainIndex starts at 0 for the first level; the other fields come from the caller's
        // address.
        builder.chainIndex = 0;
        builder.hashIndex = treeAddress.hashIndex;
        builder.type = treeAddress.type;
        TreeAddress currentAddress = new TreeAddress(builder);
        while (nodeCount > 1) {
            int pairIndex = 0;
            int type;
            long treeIndex;
            int chainIndex;
            int keyPairIndex;
            int layer;
            while (true) {
                type = currentAddress.type;
                treeIndex = currentAddress.treeIndex;
                // half = floor(nodeCount / 2) is the number of full pairs on this level, e.g. 2
                // for 5 nodes.
                int half = (int) Math.floor(((double) nodeCount) / 2.0d);
                chainIndex = currentAddress.chainIndex;
                keyPairIndex = currentAddress.keyPairIndex;
                layer = currentAddress.layer;
                // The address fields are read before the exit check, so after the loop they hold
                // the last address used and feed the next level's address.
                if (pairIndex >= half) {
                    break;
                }
                TreeAddressBuilder pairBuilder = new TreeAddressBuilder(0);
                pairBuilder.layer = layer;
                pairBuilder.treeIndex = treeIndex;
                pairBuilder.keyPairIndex = keyPairIndex;
                pairBuilder.chainIndex = chainIndex;
                pairBuilder.hashIndex = pairIndex;
                pairBuilder.type = type;
                currentAddress = new TreeAddress(pairBuilder);
                int leftIndex = pairIndex * 2;
                // Pair i reads slots 2i and 2i+1 and writes slot i; since i <= 2i, no slot is
                // overwritten before it is read.
                merkleNodeArr[pairIndex] = combineNodes(state, merkleNodeArr[leftIndex], merkleNodeArr[leftIndex + 1], currentAddress);
                pairIndex++;
            }
            // An odd node is carried up to the next level unchanged.
            if (nodeCount % 2 == 1) {
                merkleNodeArr[(int) Math.floor(((double) nodeCount) / 2.0d)] = merkleNodeArr[nodeCount - 1];
            }
            // ceil(nodeCount / 2) counts the new parents plus any carried node: 5 gives 3 and 4
            // gives 2.
            nodeCount = (int) Math.ceil(((double) nodeCount) / 2.0d);
            TreeAddressBuilder levelBuilder = new TreeAddressBuilder(0);
            levelBuilder.layer = layer;
            levelBuilder.treeIndex = treeIndex;
            levelBuilder.keyPairIndex = keyPairIndex;
            // Moving up a level raises chainIndex by one; hashIndex is set again for each pair on
            // the next pass.
            levelBuilder.chainIndex = chainIndex + 1;
            levelBuilder.hashIndex = currentAddress.hashIndex;
            levelBuilder.type = type;
            currentAddress = new TreeAddress(levelBuilder);
        }
        // With a single leaf the loop never runs and that leaf's node is returned.
        return merkleNodeArr[0];
    }

    /**
     * True only for class members whose fully qualified name is in BuiltinNameSets.names; a
     * descriptor without a qualified name is looked up as null.
     */
    public static final boolean isInSet(MemberDescriptor descriptor) {
        if (ResolveChecks.isClassMember(descriptor)) {
            LinkedHashSet knownNames = BuiltinNameSets.names;
            FqNameUnsafe qualifiedName = DescriptorNames.fqNameOrNull(descriptor);
            if (ArrayUtils2.contains(knownNames, qualifiedName != null ? qualifiedName.toSafe() : null)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Most significant byte first: 01 02 03 04 gives 0x01020304; the masking follows
     * readIntLittleEndian.
     */
    public static int readIntBigEndian(int offset, byte[] bytes) {
        return (bytes[offset + 3] & 255) | ((bytes[offset + 2] & 255) << 8) | ((bytes[offset + 1] & 255) << 16) | (bytes[offset] << 24);
    }

    /**
     * Hashes two equal-height nodes into one. Null or unequal-height inputs call a Failures helper
     * and then return null. Three PRF outputs come from the seed and the address with its type
     * field set to 0, 1 and 2. Each child's value is XORed with its own mask, the two results are
     * joined into one input twice the node size long, and thash hashes that input with the key.
     */
    public static MerkleNode combineNodes(WotsPlus state, MerkleNode left, MerkleNode right, AddressBase address) {
        AddressBase currentAddress = address;
        if (left == null) {
            Failures.failNullPointer("left == null");
            return null;
        } else if (right == null) {
            Failures.failNullPointer("right == null");
            return null;
        } else if (left.height != right.height) {
            Failures.failIllegalState("height of both nodes must be equal");
            return null;
        } else {
            // The seed is cloned on each call, so the state's own array is not passed to the
            // hasher.
            byte[] seed = ((byte[]) state.seed).clone();
            Hasher hasher = (Hasher) state.hasher;
            // The address is rebuilt with type 0 to derive the key; a TreeAddress keeps its
            // hashIndex, and an OtsAddress is rebuilt without one.
            if (currentAddress instanceof TreeAddress) {
                TreeAddressBuilder builder = new TreeAddressBuilder(0);
                builder.layer = ((TreeAddress) currentAddress).layer;
                builder.treeIndex = ((TreeAddress) currentAddress).treeIndex;
                builder.keyPairIndex = ((TreeAddress) currentAddress).keyPairIndex;
                builder.chainIndex = ((TreeAddress) currentAddress).chainIndex;
                builder.hashIndex = ((TreeAddress) currentAddress).hashIndex;
                builder.type = 0;
                currentAddress = new TreeAddress(builder);
            } else if (currentAddress instanceof OtsAddress) {
                OtsAddressBuilder otsAddressBuilder = new OtsAddressBuilder();
                otsAddressBuilder.layer = ((OtsAddress) currentAddress).layer;
                otsAddressBuilder.treeIndex = ((OtsAddress) currentAddress).treeIndex;
                otsAddressBuilder.keyPairIndex = ((OtsAddress) currentAddress).keyPairIndex;
                otsAddressBuilder.chainIndex = ((OtsAddress) currentAddress).chainIndex;
                otsAddressBuilder.type = 0;
                currentAddress = new OtsAddress(otsAddressBuilder);
            }
            byte[] prf = hasher.prf(seed, currentAddress.toBytes());
            // Type 1 derives the mask for the left child.
            if (currentAddress instanceof TreeAddress) {
                TreeAddressBuilder builder2 = new TreeAddressBuilder(0);
                builder2.layer = ((TreeAddress) currentAddress).layer;
                builder2.treeIndex = ((TreeAddress) currentAddress).treeIndex;
                builder2.keyPairIndex = ((TreeAddress) currentAddress).keyPairIndex;
                builder2.chainIndex = ((TreeAddress) currentAddress).chainIndex;
                builder2.hashIndex = ((TreeAddress) currentAddress).hashIndex;
                builder2.type = 1;
                currentAddress = new TreeAddress(builder2);
            } else if (currentAddress instanceof OtsAddress) {
                OtsAddressBuilder otsAddressBuilder2 = new OtsAddressBuilder();
                otsAddressBuilder2.layer = ((OtsAddress) currentAddress).layer;
                otsAddressBuilder2.treeIndex = ((OtsAddress) currentAddress).treeIndex;
                otsAddressBuilder2.keyPairIndex = ((OtsAddress) currentAddress).keyPairIndex;
                otsAddressBuilder2.chainIndex = ((OtsAddress) currentAddress).chainIndex;
                otsAddressBuilder2.type = 1;
                currentAddress = new OtsAddress(otsAddressBuilder2);
            }
            byte[] prf2 = hasher.prf(seed, currentAddress.toBytes());
            // Type 2 derives the mask for the right child.
            if (currentAddress instanceof TreeAddress) {
                TreeAddressBuilder builder3 = new TreeAddressBuilder(0);
                builder3.layer = ((TreeAddress) currentAddress).layer;
                builder3.treeIndex = ((TreeAddress) currentAddress).treeIndex;
                builder3.keyPairIndex = ((TreeAddress) currentAddress).keyPairIndex;
                builder3.chainIndex = ((TreeAddress) currentAddress).chainIndex;
                builder3.hashIndex = ((TreeAddress) currentAddress).hashIndex;
                builder3.type = 2;
                currentAddress = new TreeAddress(builder3);
            } else if (currentAddress instanceof OtsAddress) {
                OtsAddressBuilder otsAddressBuilder3 = new OtsAddressBuilder();
                otsAddressBuilder3.layer = ((OtsAddress) currentAddress).layer;
                otsAddressBuilder3.treeIndex = ((OtsAddress) currentAddress).treeIndex;
                otsAddressBuilder3.keyPairIndex = ((OtsAddress) currentAddress).keyPairIndex;
                otsAddressBuilder3.chainIndex = ((OtsAddress) currentAddress).chainIndex;
                otsAddressBuilder3.type = 2;
                currentAddress = new OtsAddress(otsAddressBuilder3);
            }
            byte[] prf3 = hasher.prf(seed, currentAddress.toBytes());
            // size comes from the state's parameters: the masked left value fills input[0, size)
            // and the masked right value fills input[size, 2*size).
            int size = ((androidx.datastore.preferences.protobuf.l_2) state.params).a;
            byte[] input = new byte[(size * 2)];
            for (int index = 0; index < size; index++) {
                input[index] = (byte) (ArrayCopies.copyBytes(left.value)[index] ^ prf2[index]);
            }
            for (int index = 0; index < size; index++) {
                input[index + size] = (byte) (ArrayCopies.copyBytes(right.value)[index] ^ prf3[index]);
            }
            // The key must match the hasher's length and the input must be exactly twice that;
            // otherwise ErrorThrower.fail is called and null is returned.
            if (prf.length != hasher.length) {
                ErrorThrower.fail("wrong key length");
                return null;
            } else if (input.length != hasher.length * 2) {
                ErrorThrower.fail("wrong in length");
                return null;
            } else {
                return new MerkleNode(left.height, hasher.thash(prf, 1, input));
            }
        }
    }

    /**
     * Kind 13 prints the subclass's type name followed by the described MIME type and the class
     * name in parentheses; every other kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 13: {
                String typeName = getTypeName();
                String mimeType = MimeNames.describe(getMimeType());
                return typeName + "(mimeType=" + mimeType + ", class=" + ClassNames.nameOf(getClass(), true) + ")";
            }
            default:
                return super.toString();
        }
    }
}
