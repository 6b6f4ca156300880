// Adapter: the decompiled code's name of Hilt's GeneratedComponent marker (dagger.hilt.internal).
package cc;

public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
