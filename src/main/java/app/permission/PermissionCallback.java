package app.permission;

/**
 * The answer to a PermissionUtil request. onGranted when every permission is held; otherwise
 * onDenied, and, when the user asked not to be asked again, the denied-forever hooks too.
 */
public abstract class PermissionCallback {

    public abstract void onGranted();

    public abstract void onDenied();

    /** Permanently refused: only the system settings can grant it now. */
    public void onDeniedForever() {
    }

    public void onNeverAskAgain() {
    }

    public void onPermanentlyDenied() {
    }

    public void onNeverAsk() {
    }

    public void onForbidden() {
    }

    /** The permission was refused before; the request is shown again. */
    public void onRationale() {
    }

    public void onShowRationale() {
    }

    /** The request was dismissed without an answer. */
    public void onCancel() {
    }

    public void onCancelled() {
    }

    public void onDismissed() {
    }

    public void onIgnored() {
    }
}
