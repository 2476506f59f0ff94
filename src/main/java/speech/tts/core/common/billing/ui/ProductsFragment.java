package speech.tts.core.common.billing.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.texttospeech.speechlab.R;
import com.welronor.texttospeech.speechlab.billingmodule.NewBillingActivity;

import java.util.ArrayList;
import java.util.List;

import speech.tts.core.common.billing.manager.BillingHelper;
import speech.tts.core.common.billing.manager.BillingProvider;
import timber.log.Timber;

/**
 * Lists the products of the billing screen, one row each with a buy button that starts the
 * purchase flow; the purchase result goes to the screen's purchases listener.
 */
public class ProductsFragment extends Fragment {

    public ProductsAdapter adapter;
    public View rootView;
    // Set by the billing screen once the billing connection has answered
    public BillingProvider billingProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.billing_products, container, false);
        RecyclerView list = rootView.findViewById(R.id.products_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProductsAdapter();
        list.setAdapter(adapter);
        if (billingProvider != null)
            onBillingReady();
        return rootView;
    }

    public void onBillingReady() {
        // The waiting dialog of the screen is still showing from its start
        loadProducts(false);
    }

    /**
     * Asks the billing client for the products; showWaiting shows the waiting dialog again until
     * the list is in.
     */
    public void loadProducts(boolean showWaiting) {
        // A connection that answers after the screen has gone has nothing to fill
        if (!isAdded())
            return;
        NewBillingActivity activity = (NewBillingActivity) getActivity();
        // The connection may answer after the screen has looked for it
        if (billingProvider == null)
            billingProvider = activity;
        if (showWaiting)
            activity.waitingDialog.show();
        billingProvider.getBillingHelper().queryProducts((billingResult, productIds) -> {
            Timber.d("Products loaded: %s", billingResult.a);
            adapter.items = productIds != null ? productIds : new ArrayList<>();
            adapter.notifyDataSetChanged();
            activity.waitingDialog.dismiss();
            if (billingResult.a != 0)
                activity.showMessage(activity.getString(R.string.some_problem_in_purchase));
        });
    }

    public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductHolder> {
        public List<String> items = new ArrayList<>();

        @Override
        public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.billing_product_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ProductHolder holder, int position) {
            String productId = items.get(position);
            String[] names = getResources().getStringArray(R.array.billing_product_names);
            holder.name.setText(names[BillingHelper.PRODUCT_IDS.indexOf(productId)]);
            holder.buy.setOnClickListener(v -> billingProvider.getBillingHelper().launchPurchase(productId));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ProductHolder extends RecyclerView.ViewHolder {
            public final TextView name;
            public final Button buy;

            public ProductHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.product_name);
                buy = itemView.findViewById(R.id.product_buy);
            }
        }
    }
}
