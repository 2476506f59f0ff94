/*
 * Opens NewBillingActivity from the mini player's buy button, using the fragment's context both to
 * build the intent and to launch it.
 */
package app.miniplayer.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welronor.texttospeech.speechlab.billingmodule.NewBillingActivity;

public final class BillingClickListener implements View.OnClickListener {
    public final MiniPlayerFragment player;

    public BillingClickListener(MiniPlayerFragment player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.player;
        fragment.getContext().startActivity(new Intent(fragment.getContext(), NewBillingActivity.class));
    }
}
