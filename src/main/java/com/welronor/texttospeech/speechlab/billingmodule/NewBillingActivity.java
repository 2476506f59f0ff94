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

import c.b.c.g;
import c.m.b.r;

import com.android.billingclient.api.Purchase;
import com.welronor.texttospeech.speechlab.R;

import e.a.a_2;

import java.util.List;
import java.util.Locale;

public class NewBillingActivity extends BaseLocalizedActivity implements BillingProvider {

    public BillingHelper billingHelper;
    public ProductsFragment productsFragment;

    public boolean purchasedOne = false;
    public boolean purchasedTwo = false;
    public boolean purchasedThree = false;
    public boolean purchasedFour = false;
    public boolean purchasedFive = false;
    public AppPrefs premiumStatus;
    public Dialog waitingDialog;
    public static String BillingKey;


    public void showMessage(String msg) {
        if (!isFinishing() && !isDestroyed()) {
            g.a_2 builder = new g.a_2(this);
            builder.a.f = msg;
            builder.a.m = false;
            builder.c(R.string.ok, (dialog, which) -> dialog.dismiss()).a()
                    .show();

        }
    }

    public class PurchasesUpdatedListener implements BillingHelper.BillingUpdatesListener {
        public PurchasesUpdatedListener() {
        }

        @Override
        public void onPurchasesUpdated2(List<Purchase> purchases, int responseType) {

            boolean pendingMessage = false;
            if (purchases != null) {
                for (Purchase purchase : purchases) {

                    if (purchase.a() == Purchase.PurchaseState.PURCHASED) {
                        switch (purchase.c.optString("productId")) {
                            case "com.welronor.texttospeech.speechlab.purchase1":
                                a_2.c.b("You are PurchaseOne! Congratulations!!!" + purchasedOne, new Object[0]);
                                premiumStatus.setPurchased(true);
                                purchasedOne = true;
                                break;
                            case "com.welronor.texttospeech.speechlab.purchase2":
                                a_2.c.b("You are PurchaseTwo! Congratulations!!!" + purchasedTwo, new Object[0]);
                                premiumStatus.setPurchased(true);
                                purchasedTwo = true;

                                break;
                            case "com.welronor.texttospeech.speechlab.purchase3":
                                a_2.c.b("You are PurchaseThree! Congratulations!!!", new Object[0]);
                                premiumStatus.setPurchased(true);
                                purchasedThree = true;

                                break;
                            case "com.welronor.texttospeech.speechlab.purchase4":
                                a_2.c.b("You are PurchaseFour!! Congratulations!!!", new Object[0]);
                                premiumStatus.setPurchased(true);
                                purchasedFour = true;
                                break;

                            case "com.welronor.texttospeech.speechlab.purchase5":
                                a_2.c.b("You are PurchaseFour!! Congratulations!!!", new Object[0]);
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
            if (productsFragment != null) {
                a_2.c.b("Looks like purchases list might have been updated - refreshing the UI", new Object[0]);
                if (productsFragment.adapter != null) {
                    if (productsFragment.adapter.items == null || productsFragment.adapter.items.size() == 0)
                        productsFragment.loadProducts(true);
                    else
                        productsFragment.adapter.a_4.b();
                }
            }
            switch (responseType) {
                case 0:
                    a_2.c.b("BillingClient.BillingResponse.OK!!!", new Object[0]);
                    if (purchases != null) {
                        if (purchases.size() <= 0) {
                            boolean online = false;
                            Context context = NewBillingActivity.this;
                            try {
                                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                                        .getActiveNetworkInfo();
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
                    a_2.c.d("onPurchasesUpdated() - user cancelled the purchase flow - skipping", new Object[0]);
                    if (!premiumStatus.isPurchased()) {
                        showFeedbackDialog(true);
                    }

                    break;
                case 2:
                    a_2.c.d("SERVICE_UNAVAILABLE", new Object[0]);
                    showMessage(getString(R.string.some_problem_in_purchase) + " SERVICE UNAVAILABLE");
                    break;
                case 3:
                    a_2.c.d("BILLING_UNAVAILABLE", new Object[0]);
                    showMessage(getString(R.string.some_problem_in_purchase) + " BILLING UNAVAILABLE");
                    break;
                case 4:
                    a_2.c.d("ITEM_UNAVAILABLE", new Object[0]);
                    showMessage(getString(R.string.some_problem_in_purchase) + " ITEM UNAVAILABLE");
                    break;
                case 6:
                    a_2.c.d("ERROR", new Object[0]);
                    showMessage(getString(R.string.some_problem_in_purchase) + " ERROR");
                    break;
                case 7:
                    a_2.c.d("ITEM_ALREADY_OWNED", new Object[0]);
                    if (premiumStatus.isPurchased())
                        showMessage(getString(R.string.item_already_purchased));
                    else {
                        showMessage(getString(R.string.sucess_pre_purchased_msg));
                    }
                    premiumStatus.setPurchased(true);
                    break;
                default:
                    showMessage(getString(R.string.some_problem_in_purchase));
                    a_2.c.e("onPurchasesUpdated() got unknown resultCode: " + responseType, new Object[0]);
            }
        }

    }


    public final void showFeedbackDialog(final boolean display_later) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        g.a_2 builder = new g.a_2(this);
        builder.a.d = getString(R.string.not_happy);
        builder.a.f = getString(R.string.feedback_msg) + " " + getString(R.string.app_name) + "\n\n" + getString(R.string.feedback_msg_);
        builder.c(R.string.ok, (dialog, which) -> {
            Intent intent = new Intent(NewBillingActivity.this, FeedbackActivity.class);
            startActivity(intent);
            dialog.dismiss();
        })
                .b(R.string.later, (dialog, which) -> {
                    dialog.dismiss();
                    if (display_later) {
                        finish();
                    }
                })
                .e();
    }

    @Override
    public void onBackPressed() {
        if (!AppPrefs.getInstance(this).isPurchased())
            showFeedbackDialog(false);
        else f.a();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_billing);

        Toolbar toolbar = findViewById(R.id.toolbar);
        D(toolbar);

        if (z() != null) {
            z().n(true);
            z().m(true);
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
            a_2.c.c(e);
        }


        BillingKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        premiumStatus = AppPrefs.getInstance(this);

        g.a_2 builder = new g.a_2(this, R.style.MyDialogThemeTransparent);
        builder.d(getLayoutInflater().inflate(R.layout.waiting_dialog, null));
        waitingDialog = builder.a();
        waitingDialog.setCancelable(false);
        waitingDialog.show();


        billingHelper = new BillingHelper(this, new PurchasesUpdatedListener());


        productsFragment = new ProductsFragment();
        r fm = u();
        c.m.b.a_2 ft = new c.m.b.a_2(fm);
        ft.d(R.id.fragment, productsFragment, null, 1);
        ft.c();

        if (billingHelper != null && billingHelper.clientResponseCode > -1) {
            productsFragment.billingProvider = this;
            if (productsFragment.rootView != null)
                productsFragment.onBillingReady();
        }


    }

    @Override
    public void onDestroy() {
        a_2.c.b("Destroying helper.", new Object[0]);
        if (billingHelper != null) {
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
        if (item.getItemId() == android.R.id.home) {
            if (!AppPrefs.getInstance(this).isPurchased())
                onBackPressed();
            else finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();


        if (billingHelper != null && billingHelper.clientResponseCode == 0) {
            billingHelper.queryPurchases();

        }

    }


}
