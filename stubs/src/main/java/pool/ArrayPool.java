// Stand-in name: Glide's array pool as the tree's copied app.imagedecode.ImageDecodeContext names
// and builds it (new ArrayPool(size)); every call hands on to a Glide LruArrayPool of that size.
package pool;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

@SuppressWarnings("deprecation")
public class ArrayPool implements com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
    private final LruArrayPool pool;

    public ArrayPool(int maxSize) {
        pool = new LruArrayPool(maxSize);
    }

    @Override
    public <T> void put(T array, Class<T> arrayClass) {
        pool.put(array, arrayClass);
    }

    @Override
    public <T> void put(T array) {
        pool.put(array);
    }

    @Override
    public <T> T get(int size, Class<T> arrayClass) {
        return pool.get(size, arrayClass);
    }

    @Override
    public <T> T getExact(int size, Class<T> arrayClass) {
        return pool.getExact(size, arrayClass);
    }

    @Override
    public void clearMemory() {
        pool.clearMemory();
    }

    @Override
    public void trimMemory(int level) {
        pool.trimMemory(level);
    }
}
