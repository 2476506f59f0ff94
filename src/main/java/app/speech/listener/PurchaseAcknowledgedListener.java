package app.speech.listener;

import com.welronor.texttospeech.speechlab.view.MainActivity;

 /**
  * A single shared instance; reading MainActivity.permissions has no effect.
  */
 public final class PurchaseAcknowledgedListener implements a.b.a.a.b_2 {
     public static final PurchaseAcknowledgedListener instance = new PurchaseAcknowledgedListener();

     @Override
     public final void a(a.b.a.a.g billingResult) {
         String[] permissions = MainActivity.permissions;
         e.a.a_2.a("PURCHASE").b("Acknowledged %s", billingResult.a);
     }
 }
