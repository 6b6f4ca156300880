// Stand-in name: the source that the tree's copied dynamite CursorHolder takes and ignores.
package data;

public final class CursorSource {
}
