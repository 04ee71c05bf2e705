// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), which no registry serves here. It holds
// only what LoadingActivity reads: the combined answer to one permission request.
package com.tbruyelle.rxpermissions2;

/**
 * The answer to a request for one or more permissions, taken together.
 */
public class Permission {

    /** True when every requested permission is granted. */
    public final boolean granted;

    /**
     * For a denial: true when Android would still show a rationale for a denied permission, that is
     * the user only refused; false when it is refused for good ("don't ask again").
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
