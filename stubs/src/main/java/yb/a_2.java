// Adapter: the decompiled code's name of Hilt's ActivityRetainedComponent marker.
package yb;

public interface a_2 extends dagger.hilt.android.components.ActivityRetainedComponent {
}
