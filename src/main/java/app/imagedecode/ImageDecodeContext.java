/*
 * Holds the dependencies an image decode needs: array pool, bitmap source, type cache, content
 * resolver and header parsers. Only the array pool is not passed in.
 */
package app.imagedecode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import cache.TypeCache;

import pool.ArrayPool;

import java.util.List;

public class ImageDecodeContext {

    public static final ArrayPool defaultPool = new ArrayPool(1);

    public final ArrayPool arrayPool;
    public final BitmapSource bitmapPool;
    public final TypeCache typeCache;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ImageDecodeContext(List<ImageHeaderParser> parsers, BitmapSource bitmapPool,
                              TypeCache typeCache, ContentResolver contentResolver) {
        // Every context gets the same static defaultPool, so all instances share one array pool.
        this.arrayPool = defaultPool;
        this.bitmapPool = bitmapPool;
        this.typeCache = typeCache;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
