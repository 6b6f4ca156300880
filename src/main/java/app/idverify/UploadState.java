/*
 * Value type for an upload's loading flag, error message and done flag. All three fields are
 * always null, since they are initialised to null and neither constructor assigns them. Because of
 * this, equals, hashCode and toString treat every instance as the same value.
 */
package app.idverify;

import kotlin.jvm.internal.Intrinsics;

public final class UploadState {

	public final Boolean loading = null;

	public final String error = null;
	public final Boolean done = null;

	public UploadState() {
		this(null, null, null, 7);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UploadState)) {
			return false;
		}

		final UploadState uploadState = (UploadState) other;

		if (!Intrinsics.areEqual(this.loading, uploadState.loading)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.error, uploadState.error)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.done, uploadState.done)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {

		Boolean bool = this.loading;
		int i = 0;

		// Each null field contributes 0, so every instance hashes to 0.
		int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
		hashCode = (hashCode + (this.error == null ? 0 : this.error.hashCode())) * 31;

		Boolean bool3 = this.done;

		if (bool3 != null) {
			i = bool3.hashCode();
		}
		return hashCode + i;
	}

	// The arguments are ignored; every field keeps its null value.
	public UploadState(Boolean bool, String str, Boolean bool2, int i) {
	}

	@Override
	public String toString() {
		return new StringBuilder().append("UploadState(loading=").append(this.loading)

				.append(", error=").append(this.error)
				.append(", done=").append(this.done).append(')').toString();
	}
}
