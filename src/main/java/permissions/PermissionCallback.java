package permissions;

/**
 * Listener of a dialog's two buttons: the positive action and the negative one. Both do nothing
 * unless overridden.
 */
public abstract class PermissionCallback {
    public void onPermissionRationaleAccepted() {
    }

    public void onPermissionDenied() {
    }
}
