/*
 * A single shared listener on the mini player's root view; having a listener makes that view
 * clickable, so its taps are consumed and do nothing.
 */
package app.miniplayer.ui;

import android.net.Uri;
import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public void onClick(View v) {
        // Only consumes the click
        Uri uri = MiniPlayerFragment.songUri;
    }
}
