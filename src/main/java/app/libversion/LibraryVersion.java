/*
 * Immutable pair of a library name and its version, both required to be non-null, with value
 * equality.
 */
package app.libversion;

import java.util.Objects;

public final class LibraryVersion extends LibraryVersionInfo {

	public final String libraryName;

	public final String version;

	public LibraryVersion(String libraryName, String version) {
		Objects.requireNonNull(libraryName, "Null libraryName");
		this.libraryName = libraryName;
		Objects.requireNonNull(version, "Null version");
		this.version = version;
	}

	@Override // app.libversion.LibraryVersionInfo
	public String getLibraryName() {
		return this.libraryName;
	}

	@Override // app.libversion.LibraryVersionInfo
	public String getVersion() {
		return this.version;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// Any LibraryVersionInfo with the same name and version counts as equal, not only another
		// LibraryVersion.
		if (obj instanceof LibraryVersionInfo) {
			LibraryVersionInfo libraryVersionInfo = (LibraryVersionInfo) obj;
			return this.libraryName.equals(libraryVersionInfo.getLibraryName()) && this.version.equals(libraryVersionInfo.getVersion());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Example with name "a" (hash 97) and version "1" (hash 49): 97 ^ 1000003 = 999970, times
		// 1000003 wraps to -754380058, and ^ 49 gives -754380073.
		return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
	}

	@Override
	public String toString() {
		// That same pair prints as LibraryVersion{libraryName=a, version=1}.
		StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
		builder.append(this.libraryName);
		builder.append(", version=");
		builder.append(this.version);
		builder.append("}");
		return builder.toString();
	}
}
