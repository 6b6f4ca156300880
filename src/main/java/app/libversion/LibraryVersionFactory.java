/*
 * Creates a LibraryVersion on demand by fetching the Context from the container and passing it to
 * the extractor.
 */
package app.libversion;

import android.content.Context;

public final class LibraryVersionFactory implements y6.g_2 {

	public final String libraryName;

	public final LibraryVersionComponents.VersionExtractor<Context> extractor;

	public LibraryVersionFactory(String libraryName, LibraryVersionComponents.VersionExtractor<Context> versionExtractor) {
		this.libraryName = libraryName;
		this.extractor = versionExtractor;
	}

	@Override
	public final Object a(y6.d_2 container) {
		// A null extracted version makes the LibraryVersion constructor throw
		// NullPointerException.
		return new LibraryVersion(this.libraryName, this.extractor.extract((Context) container.a(Context.class)));
	}
}
