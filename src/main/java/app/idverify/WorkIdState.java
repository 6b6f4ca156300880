/*
 * Immutable view state for the identity-card screen: whether compression is running, and the
 * compressed file once it exists. WorkIdFragment previews the file when it is present and drives
 * its loading bar from the flag; equality compares both fields.
 */
package app.idverify;

import java.io.File;
import java.util.Objects;

public final class WorkIdState {
    public final boolean compressLoading;
    public final File compressedFile;

    public WorkIdState() {
        compressLoading = false;
        compressedFile = null;
    }

    public WorkIdState(boolean compressLoading, File compressedFile) {
        this.compressLoading = compressLoading;
        this.compressedFile = compressedFile;
    }

    // The file argument is ignored; the state always starts without a compressed file
    public WorkIdState(boolean compressLoading, File file, int mask) {
        // Bit 1 of mask forces compressLoading to false: (true, f, 1) gives false, while (true, f,
        // 0) gives true.
        this.compressLoading = (mask & 1) != 0 ? false : compressLoading;
        this.compressedFile = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkIdState)) {
            return false;
        }
        WorkIdState other = (WorkIdState) o;
        if (compressLoading != other.compressLoading) {
            return false;
        }
        return Objects.equals(compressedFile, other.compressedFile);
    }

    @Override
    public int hashCode() {
        // The flag's 0 or 1 times 31, plus the file's hash or 0 when there is no file, keeps
        // hashCode consistent with equals.
        int result = (compressLoading ? 1 : 0) * 31;
        return result + (compressedFile == null ? 0 : compressedFile.hashCode());
    }

    @Override
    public String toString() {
        return "WorkIdState(compressLoading=" + compressLoading + ", compressedFile=" + compressedFile + ')';
    }
}
