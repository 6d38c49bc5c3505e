package unnamed;

/**
 * The framework's callback for the permission check before the main screen: the permission screen opens
 * (onRequest), then the permissions are granted or denied.
 */
public interface PermissionCallback {

    void onRequest();

    void onGranted();

    void onDenied();
}
