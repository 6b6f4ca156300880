// Stand-in: the cache that the tree's copied app.imagedecode.ImageDecodeContext holds; nothing
// reads it.
package cache;

public final class TypeCache {
}
