/*
 * Immutable value holding one snapshot of an in-app update install: status, downloaded and total
 * byte counts, error code and package name. It serves InstallState's accessors straight from its
 * fields and has value semantics, so two states with equal fields are equal and hash the same.
 */
package app.update.install;

import com.google.android.play.core.install.InstallState;

public final class InstallStateValue extends InstallState {

    public final int installStatus;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int installErrorCode;
    public final String packageName;

    /**
     * packageName is the only argument checked: null throws NullPointerException, so packageName()
     * never returns null and equals, hashCode and toString can dereference it.
     */
    public InstallStateValue(
            int installStatus,
            long bytesDownloaded,
            long totalBytesToDownload,
            int installErrorCode,
            String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
    }

    @Override
    public final int installStatus() {
        return this.installStatus;
    }

    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override
    public final int installErrorCode() {
        return this.installErrorCode;
    }

    @Override
    public final String packageName() {
        return this.packageName;
    }

    /**
     * Accepts any InstallState and compares through its accessors, so a match depends on field
     * values, not on the class.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallState) {
            InstallState installState = (InstallState) obj;
            return this.installStatus == installState.installStatus()
                    && this.bytesDownloaded == installState.bytesDownloaded()
                    && this.totalBytesToDownload == installState.totalBytesToDownload()
                    && this.installErrorCode == installState.installErrorCode()
                    && this.packageName.equals(installState.packageName());
        }
        return false;
    }

    /**
     * Mixes the fields in order with XOR and the multiplier 1000003. Each long is folded to an int
     * by XORing its high and low halves, e.g. bytesDownloaded 4294967301 (2^32 + 5) gives
     * 4294967301 ^ 1 = 4294967300, whose low int is 4.
     */
    @Override
    public final int hashCode() {
        int i = this.installStatus;
        long j = this.bytesDownloaded;
        long j2 = this.totalBytesToDownload;
        return ((((((((i ^ 1000003) * 1000003)
                        ^ ((int) (j ^ (j >>> 32))))
                        * 1000003)
                        ^ ((int) (j2 ^ (j2 >>> 32))))
                        * 1000003)
                        ^ this.installErrorCode)
                        * 1000003)
                        ^ this.packageName.hashCode();
    }

    @Override
    public final String toString() {
        int i = this.installStatus;
        long j = this.bytesDownloaded;
        long j2 = this.totalBytesToDownload;
        int i2 = this.installErrorCode;
        String str = this.packageName;
        // Presizes the builder to the package name length plus room for the fixed labels and
        // numbers, so it usually does not need to grow.
        StringBuilder sb = new StringBuilder(str.length() + 164);
        sb.append("InstallState{installStatus=");
        sb.append(i);
        sb.append(", bytesDownloaded=");
        sb.append(j);
        sb.append(", totalBytesToDownload=");
        sb.append(j2);
        sb.append(", installErrorCode=");
        sb.append(i2);
        sb.append(", packageName=");
        sb.append(str);
        sb.append("}");
        return sb.toString();
    }
}
