/*
 * Marker interface with no members, annotated with KeepForSdk.
 */
package app.keep;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface SdkKeep {
}
