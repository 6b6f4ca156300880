// Adapter: the decompiled code's name of Hilt's GeneratedComponentManager, whose one method it
// calls d(); Hilt's own managers reach it as generatedComponent().
package cc;

public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object d();

    @Override
    default Object generatedComponent() {
        return d();
    }
}
