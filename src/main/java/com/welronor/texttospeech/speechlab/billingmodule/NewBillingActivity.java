/*
 * Runs the in-app purchase screen. onCreate sets up the toolbar, shows a non-cancelable waiting
 * dialog, creates a BillingHelper that reports to the inner PurchasesUpdatedListener, and adds a
 * ProductsFragment that reaches the helper through getBillingHelper. Each update from the helper
 * goes to onPurchasesUpdated2. It sets the per-product flags and the shared AppPrefs purchased
 * flag, refreshes the fragment's list and shows a dialog chosen by the response code. While that
 * purchased flag is unset, back and up navigation show a feedback prompt instead of leaving.
 * onResume queries purchases again once the helper reports code 0, and onDestroy drops the helper.
 */
package com.welronor.texttospeech.speechlab.billingmodule;

import app.speech.listener.BaseLocalizedActivity;
import speech.tts.core.common.billing.ContainerInsetsListener;
import speech.tts.core.common.billing.manager.BillingHelper;
import speech.tts.core.common.billing.manager.BillingProvider;
import speech.tts.core.common.billing.ui.ProductsFragment;
import app.speech.tts.AppPrefs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.Purchase;
import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.feedback.FeedbackActivity;

import timber.log.Timber;

import java.util.List;
import java.util.Locale;

public class NewBillingActivity extends BaseLocalizedActivity implements BillingProvider {

    public BillingHelper billingHelper;
    public ProductsFragment productsFragment;

    /**
     * Per-product flags, set only by the listener when a matching product ID arrives in the
     * purchased state. Nothing here sets them back to false, so once set they stay set while the
     * activity lives.
     */
    public boolean purchasedOne = false;
    public boolean purchasedTwo = false;
    public boolean purchasedThree = false;
    public boolean purchasedFour = false;
    public boolean purchasedFive = false;
    /**
     * Shared preference store whose purchased flag is the app-wide premium status. It is assigned
     * in onCreate before the helper and listener are created, so listener callbacks find it set.
     */
    public AppPrefs premiumStatus;
    public Dialog waitingDialog;
    public static String BillingKey;


    /**
     * Shows a single-button alert that only OK can close. It is skipped once the activity is
     * finishing or destroyed, because showing a dialog on a window that is going away can fail
     * with a bad window token.
     */
    public void showMessage(String msg) {
        if (!isFinishing() && !isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss()).create()
                    .show();

        }
    }

    /**
     * Receives the purchase list and a response code from BillingHelper. One instance is passed to
     * the helper in onCreate, and it reads and writes the outer activity's fields.
     */
    public class PurchasesUpdatedListener implements BillingHelper.BillingUpdatesListener {
        public PurchasesUpdatedListener() {
        }

        @Override
        public void onPurchasesUpdated2(List<Purchase> purchases, int responseType) {

            // Set by any pending purchase and checked only after the loop, so one message is shown
            // no matter how many purchases are pending.
            boolean pendingMessage = false;
            if (purchases != null) {
                for (Purchase purchase : purchases) {

                    if (purchase.a() == Purchase.PurchaseState.PURCHASED) {
                        // A missing or unrecognised product ID matches no case, so that purchase
                        // changes no flag.
                        switch (purchase.c.optString("productId")) {
                            case "com.welronor.texttospeech.speechlab.purchase1":
                                Timber.d("You are PurchaseOne! Congratulations!!!" + purchasedOne, new Object[0]);
                                // Each of the five products sets the same shared premium flag, so
                                // owning any one of them unlocks premium.
                                premiumStatus.setPurchased(true);
                                purchasedOne = true;
                                break;
                            case "com.welronor.texttospeech.speechlab.purchase2":
                                Timber.d("You are PurchaseTwo! Congratulations!!!" + purchasedTwo, new Object[0]);
                                premiumStatus.setPurchased(true);
                                purchasedTwo = true;

                                break;
                            case "com.welronor.texttospeech.speechlab.purchase3":
                                Timber.d("You are PurchaseThree! Congratulations!!!", new Object[0]);
                                premiumStatus.setPurchased(true);
                                purchasedThree = true;

                                break;
                            case "com.welronor.texttospeech.speechlab.purchase4":
                                Timber.d("You are PurchaseFour!! Congratulations!!!", new Object[0]);
                                premiumStatus.setPurchased(true);
                                purchasedFour = true;
                                break;

                            case "com.welronor.texttospeech.speechlab.purchase5":
                                Timber.d("You are PurchaseFour!! Congratulations!!!", new Object[0]);
                                premiumStatus.setPurchased(true);
                                purchasedFive = true;
                                break;
                        }
                    }
                    else if (purchase.a() == Purchase.PurchaseState.PENDING) {
                        pendingMessage = true;
                    }
                }
            }

            if (pendingMessage) {
                String msg = "You have started a pending purchase, and to complete it, you should follow instructions that are given to you.\n\n" +
                        "Please wait for some time as your pending purchase is being confirmed.\n\n" +
                        "After your pending purchase is confirmed, please open UPGRADE and you will automatically upgrade to PRO ";

                showMessage(msg);

            }
            // If the adapter has no items (null or size 0), the products are loaded again with
            // loadProducts(true). Otherwise the adapter only rebinds so that ownership changes
            // show. If the fragment has no adapter yet, nothing is refreshed.
            if (productsFragment != null) {
                Timber.d("Looks like purchases list might have been updated - refreshing the UI", new Object[0]);
                if (productsFragment.adapter != null) {
                    if (productsFragment.adapter.items == null || productsFragment.adapter.items.size() == 0)
                        productsFragment.loadProducts(true);
                    else
                        productsFragment.adapter.notifyDataSetChanged();
                }
            }
            // The code picks the message, and the shown log labels name the cases. For example, 1
            // is logged as a user cancel and 7 as already owned, while unlisted codes such as 5
            // fall to the default error.
            switch (responseType) {
                case 0:
                    Timber.d("BillingClient.BillingResponse.OK!!!", new Object[0]);
                    if (purchases != null) {
                        // An OK result that carries an empty list is treated as a connection
                        // problem only if the device is offline. A null list skips this check.
                        if (purchases.size() <= 0) {
                            boolean online = false;
                            Context context = NewBillingActivity.this;
                            try {
                                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                                        .getActiveNetworkInfo();
                                // A network that is still connecting counts as online, so no
                                // message is shown in that state.
                                online = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                            }
                            catch (Exception e) {
                                // Assume a connection when its state cannot be read
                                online = true;
                            }
                            if (!online)
                                showMessage(getString(R.string.some_problem_in_purchase) + "\n Please connect to INTERNET");
                        }
                    }

                    break;
                case 1:
                    Timber.i("onPurchasesUpdated() - user cancelled the purchase flow - skipping", new Object[0]);
                    // A cancel prompts for feedback only when premium is not set. Passing true
                    // makes the dialog's Later button close this screen.
                    if (!premiumStatus.isPurchased()) {
                        showFeedbackDialog(true);
                    }

                    break;
                case 2:
                    Timber.i("SERVICE_UNAVAILABLE", new Object[0]);
                    showMessage(getString(R.string.some_problem_in_purchase) + " SERVICE UNAVAILABLE");
                    break;
                case 3:
                    Timber.i("BILLING_UNAVAILABLE", new Object[0]);
                    showMessage(getString(R.string.some_problem_in_purchase) + " BILLING UNAVAILABLE");
                    break;
                case 4:
                    Timber.i("ITEM_UNAVAILABLE", new Object[0]);
                    showMessage(getString(R.string.some_problem_in_purchase) + " ITEM UNAVAILABLE");
                    break;
                case 6:
                    Timber.i("ERROR", new Object[0]);
                    showMessage(getString(R.string.some_problem_in_purchase) + " ERROR");
                    break;
                case 7:
                    Timber.i("ITEM_ALREADY_OWNED", new Object[0]);
                    // The message is chosen before the flag is written. Without premium it shows
                    // the success text, with premium the already-purchased text. The flag is then
                    // set in both cases.
                    if (premiumStatus.isPurchased())
                        showMessage(getString(R.string.item_already_purchased));
                    else {
                        showMessage(getString(R.string.sucess_pre_purchased_msg));
                    }
                    premiumStatus.setPurchased(true);
                    break;
                default:
                    showMessage(getString(R.string.some_problem_in_purchase));
                    Timber.w("onPurchasesUpdated() got unknown resultCode: " + responseType, new Object[0]);
            }
        }

    }


    /**
     * OK opens FeedbackActivity without finishing this screen. Later closes the dialog and
     * finishes the activity only when finishOnLater is true, which the cancel path passes; back
     * and up pass false and stay here.
     */
    public final void showFeedbackDialog(final boolean finishOnLater) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.not_happy));
        builder.setMessage(getString(R.string.feedback_msg) + " " + getString(R.string.app_name) + "\n\n" + getString(R.string.feedback_msg_));
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            Intent intent = new Intent(NewBillingActivity.this, FeedbackActivity.class);
            startActivity(intent);
            dialog.dismiss();
        })
                .setNegativeButton(R.string.later, (dialog, which) -> {
                    dialog.dismiss();
                    if (finishOnLater) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted only while premium is unset; with premium, the default back handling
        // runs.
        if (!AppPrefs.getInstance(this).isPurchased())
            showFeedbackDialog(false);
        else super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_billing);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        CardView toolbarContainer=findViewById(R.id.toolbar_container);
        ConstraintLayout bottomContainer=findViewById(R.id.contain_container);

        toolbarContainer.setOnApplyWindowInsetsListener(new ContainerInsetsListener(this,toolbarContainer,bottomContainer));
        try {
            String fileExt = "gf";

            switch (fileExt.toUpperCase(Locale.US)) {
                case "MP3":
                case "M4A":
                case "WAV":
                case "FLAC":
                case "MPGA":
                case "OGG":
                case "WMA":
                case "M4P":
                case "MP4":
                    break;
            }
        }
        catch (Exception e) {
            Timber.e(e);
        }


        BillingKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        premiumStatus = AppPrefs.getInstance(this);

        // The waiting dialog uses a transparent theme and is made non-cancelable, so back or an
        // outside tap cannot close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogThemeTransparent);
        builder.setView(getLayoutInflater().inflate(R.layout.waiting_dialog, null));
        waitingDialog = builder.create();
        waitingDialog.setCancelable(false);
        waitingDialog.show();


        // The helper is created before the fragment is added, so the fragment can reach a non-null
        // helper through getBillingHelper.
        billingHelper = new BillingHelper(this, new PurchasesUpdatedListener());


        productsFragment = new ProductsFragment();
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        // commit only schedules the transaction, so the fragment's rootView may still be null when
        // it is checked below.
        ft.add(R.id.fragment, productsFragment, null);
        ft.commit();

        // When the helper already holds a response code of zero or more, the fragment gets this
        // activity as its provider. It is also told billing is ready, but only if its view already
        // exists.
        if (billingHelper != null && billingHelper.clientResponseCode > -1) {
            productsFragment.billingProvider = this;
            if (productsFragment.rootView != null)
                productsFragment.onBillingReady();
        }


    }

    @Override
    public void onDestroy() {
        Timber.d("Destroying helper.");
        if (billingHelper != null) {
            // The client and listener references are cleared only when this check on the client
            // passes. The helper reference itself is dropped in every case, so later calls to
            // getBillingHelper return null.
            if (billingHelper.billingClient != null && billingHelper.billingClient.c()) {
                billingHelper.billingClient.b();
                billingHelper.billingClient = null;
                billingHelper.updatesListener = null;
            }
            billingHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button acts like back without premium, so the feedback prompt shows. With
        // premium it finishes directly. Returning true marks the event as handled.
        if (item.getItemId() == android.R.id.home) {
            if (!AppPrefs.getInstance(this).isPurchased())
                onBackPressed();
            else finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BillingHelper getBillingHelper() { return billingHelper; }

    @Override
    public void onResume() {
        super.onResume();


        // Purchases are queried again on every resume once the helper's code is 0. This lets
        // purchases finished away from this screen, such as pending ones that were later
        // confirmed, reach the listener and update the flags.
        if (billingHelper != null && billingHelper.clientResponseCode == 0) {
            billingHelper.queryPurchases();

        }

    }


}
