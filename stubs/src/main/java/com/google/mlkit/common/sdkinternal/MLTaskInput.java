// Stand-in for ML Kit common's marker interface (the library is not served here) that
// vision-common's InputImage implements.
package com.google.mlkit.common.sdkinternal;

public interface MLTaskInput {
}
