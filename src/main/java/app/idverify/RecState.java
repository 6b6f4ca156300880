/*
 * Immutable value holding the recognition screen's state as nullable flags, an error message and a
 * compressed file, where null means not set. equals and hashCode compare the same seven fields, so
 * two states with the same values count as equal.
 */
package app.idverify;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class RecState {
	public final Boolean loading;
	public final Boolean textDone;
	public final Boolean faceDone;
	public final String error;
	public final Boolean uploadDone;
	public final Boolean uploading;
	public final File compressedFile;

	// Each set bit in mask replaces the matching argument with null; textDone is always left null.
	public RecState(Boolean loading, Boolean textDone, Boolean faceDone, String error, Boolean uploadDone,
			Boolean uploading, File compressedFile, int mask) {
		// The bits run 1, 2, 4, 8, 0x10, 0x20 and 0x40 in argument order, and bit 2 would belong
		// to textDone, which never takes its argument. For example, mask 0x48 (8 plus 0x40) nulls
		// error and compressedFile and keeps loading, faceDone, uploadDone and uploading.
		this.loading = (mask & 1) != 0 ? null : loading;
		this.textDone = null;
		this.faceDone = (mask & 4) != 0 ? null : faceDone;
		this.error = (mask & 8) != 0 ? null : error;
		this.uploadDone = (mask & 0x10) != 0 ? null : uploadDone;
		this.uploading = (mask & 0x20) != 0 ? null : uploading;
		this.compressedFile = (mask & 0x40) != 0 ? null : compressedFile;
	}

	public RecState() {
		// 127 sets all seven bits, so every field starts as null.
		this(null, null, null, null, null, null, null, 127);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof RecState)) {
			return false;
		}
		RecState recState = (RecState) other;
		// Intrinsics.areEqual treats two nulls as equal, so fields left unset on both sides match.
		if (!Intrinsics.areEqual(loading, recState.loading)) {
			return false;
		}
		if (!Intrinsics.areEqual(textDone, recState.textDone)) {
			return false;
		}
		if (!Intrinsics.areEqual(faceDone, recState.faceDone)) {
			return false;
		}
		if (!Intrinsics.areEqual(error, recState.error)) {
			return false;
		}
		if (!Intrinsics.areEqual(uploadDone, recState.uploadDone)) {
			return false;
		}
		if (!Intrinsics.areEqual(uploading, recState.uploading)) {
			return false;
		}
		if (!Intrinsics.areEqual(compressedFile, recState.compressedFile)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Uses the usual 31-multiplier hash over the same fields that equals compares, with a null
		// field counting as 0, so equal states give equal hashes.
		int result = (loading == null ? 0 : loading.hashCode()) * 31;
		result = (result + (textDone == null ? 0 : textDone.hashCode())) * 31;
		result = (result + (faceDone == null ? 0 : faceDone.hashCode())) * 31;
		result = (result + (error == null ? 0 : error.hashCode())) * 31;
		result = (result + (uploadDone == null ? 0 : uploadDone.hashCode())) * 31;
		result = (result + (uploading == null ? 0 : uploading.hashCode())) * 31;
		return result + (compressedFile != null ? compressedFile.hashCode() : 0);
	}

	@Override
	public String toString() {
		return new StringBuilder().append("RecState(loading=").append(loading).append(", textDone=").append(textDone)
				.append(", faceDone=").append(faceDone).append(", error=").append(error).append(", uploadDone=").append(uploadDone)
				.append(", uploading=").append(uploading).append(", compressedFile=").append(compressedFile).append(')').toString();
	}
}
