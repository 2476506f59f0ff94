package android.support.customtabs;

import android.os.Binder;

/**
 * The callback that ICustomTabsService hands to the remote side; it is sent as its binder.
 */
public interface ICustomTabsCallback {
    class Stub extends Binder implements ICustomTabsCallback {
    }
}
