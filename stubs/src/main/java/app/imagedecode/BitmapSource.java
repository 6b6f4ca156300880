// Stand-in name: Glide's BitmapPool (com.bumptech.glide.load.engine.bitmap_recycle) as the tree's
// copied app.imagedecode.ImageDecodeContext names it.
package app.imagedecode;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface BitmapSource extends BitmapPool {
}
