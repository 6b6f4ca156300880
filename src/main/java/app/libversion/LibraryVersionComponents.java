/*
 * Builds component definitions that register a LibraryVersionInfo, either with a fixed version or
 * with one read from a Context.
 */
package app.libversion;

import android.content.Context;

import y6.m_2;

public class LibraryVersionComponents {
	public static y6.c_2<?> libraryVersionComponent(String libraryName, String version) {
		LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
		y6.c_2.b_2 builder = y6.c_2.b(LibraryVersionInfo.class);
		builder.e = new y6.b_2(libraryVersion, 0);
		return builder.b();
	}

	public static y6.c_2<?> libraryVersionComponentWithContext(String libraryName, VersionExtractor<Context> versionExtractor) {
		y6.c_2.b_2 builder = y6.c_2.b(LibraryVersionInfo.class);
		// Here nulls are rejected only when LibraryVersionFactory runs, unlike the fixed variant,
		// which checks them at once.
		builder.a(new m_2(Context.class, 1, 0));
		builder.e = new LibraryVersionFactory(libraryName, versionExtractor);
		return builder.b();
	}

	public interface VersionExtractor<T> {
		String extract(T t);
	}
}
