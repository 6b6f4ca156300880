/*
 * Independent static helpers for progression and modulo arithmetic, kotlin Result failures, Glide
 * loading into ImageView, a Compressor constraint with defaults, and Map-to-Bundle copying.
 * lastInProgression builds on positiveMod, and throwIfFailure throws through rethrow.
 */
package app.changepassword.sheet;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.miverix.cashpally.R;

import id.zelory.compressor.constraint.DefaultConstraint;
import id.zelory.compressor.constraint.Compression;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public class MiscUtilsKt {
    /**
     * Returns the last value reached from i toward i2 by step i3. Example: for i = 0, i2 = 10 and
     * i3 = 3, the result is 10 - mod(1 - 0, 3) = 9, the end of 0, 3, 6, 9. For i = 10, i2 = 0 and
     * i3 = -3, it is 0 + mod(1 - 0, 3) = 1. An empty range returns i2 unchanged.
     */
    public static final int lastInProgression(int i, int i2, int i3) {
        if (i3 > 0) {
            return i < i2 ? i2 - positiveMod(positiveMod(i2, i3) - positiveMod(i, i3), i3) : i2;
        } else if (i3 < 0) {
            return i > i2 ? i2 + positiveMod(positiveMod(i, -i3) - positiveMod(i2, -i3), -i3) : i2;
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    public static final void throwIfFailure(Object obj) {
        try {
            if (obj instanceof Result.Failure) {
                throw ((Result.Failure) obj).exception;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final int positiveMod(int i, int i2) {
        // Java's % keeps the dividend's sign, so a negative remainder is shifted up:
        // positiveMod(-7, 3) is -1 + 3 = 2. An i2 of 0 throws ArithmeticException.
        int i3 = i % i2;
        return i3 < 0 ? i3 + i2 : i3;
    }

    public static final ImageView loadImage(ImageView imageView, String str) {
        if (str != null) {
            Glide.with(imageView).load(str).into(imageView);
        } else {
            imageView.setBackgroundResource(R.drawable.pp);
        }
        return imageView;
    }

    public static final ImageView loadUri(ImageView imageView, Uri uri) {
        Glide.with(imageView).load(uri).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(imageView);
        return imageView;
    }

    /**
     * Bits of i4 choose defaults: 1 sets width 612, 2 sets height 816, 4 sets JPEG and 8 sets
     * quality 80. For example, i4 = 5 keeps the given height and quality.
     */
    public static void addCompression$default(Compression sinkRegistry, int i, int i2, Bitmap.CompressFormat compressFormat, int i3, int i4) {
        if ((i4 & 1) != 0) {
            i = 612;
        }
        if ((i4 & 2) != 0) {
            i2 = 816;
        }
        if ((i4 & 4) != 0) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        if ((i4 & 8) != 0) {
            i3 = 80;
        }
        Intrinsics.checkParameterIsNotNull(compressFormat, "format");
        sinkRegistry.constraint(new DefaultConstraint(i, i2, compressFormat, i3));
    }

    public static final Object toFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        return new Result.Failure(th);
    }

    public static final Bundle toBundle(Map<String, ? extends Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Only String, Boolean and Integer values are copied; any other type, and null, is
            // skipped without error.
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            }
        }
        return bundle;
    }
}
