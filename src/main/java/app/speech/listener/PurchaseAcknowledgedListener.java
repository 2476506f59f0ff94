/*
 * Logs the result of a purchase acknowledgement under the PURCHASE tag; one shared instance serves
 * every call.
 */
package app.speech.listener;

import com.welronor.texttospeech.speechlab.view.MainActivity;

import timber.log.Timber;

 /**
  * A single shared instance; reading MainActivity.RECORD_AUDIO_PERMISSION has no effect.
  */
 public final class PurchaseAcknowledgedListener implements a.b.a.a.b_2 {
     public static final PurchaseAcknowledgedListener instance = new PurchaseAcknowledgedListener();

     @Override
     public final void a(a.b.a.a.g billingResult) {
         String[] permissions = MainActivity.RECORD_AUDIO_PERMISSION;
         // billingResult.a is formatted into the %s placeholder, so it is logged in its string
         // form.
         Timber.tag("PURCHASE").d("Acknowledged %s", billingResult.a);
     }
 }
