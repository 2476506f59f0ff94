/*
 * Handles the mini player's share button. It first starts the icon's animation when the drawable
 * is animatable, then offers songUri to other apps through a chooser for an audio SEND intent. Any
 * failure while building or launching the share shows a short error toast instead.
 */
package app.miniplayer.ui;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welronor.texttospeech.speechlab.R;

public final class ShareClickListener implements View.OnClickListener {
    public final MiniPlayerFragment player;
    public final ImageView shareImage;

    public ShareClickListener(MiniPlayerFragment player, ImageView shareImage) {
        this.player = player;
        this.shareImage = shareImage;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.player;
        ImageView image = this.shareImage;
        // Only animated drawables are started; a static icon is left unchanged.
        Drawable drawable = image.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        Intent intent = new Intent("android.intent.action.SEND").setType("audio/*");
        try {
            // Both branches attach songUri as the stream extra; only Android N and later also add
            // the permission flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra("android.intent.extra.STREAM", MiniPlayerFragment.songUri);
                // Grant read access to the shared uri
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.putExtra("android.intent.extra.STREAM", MiniPlayerFragment.songUri);
            }
            Intent chooser = Intent.createChooser(intent, fragment.getString(R.string.share_to_text));
            fragment.startActivity(chooser);
        } catch (Throwable e) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.share_error_msg), Toast.LENGTH_SHORT).show();
        }
    }
}
