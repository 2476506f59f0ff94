// Stand-in for Google Play Billing's product details listener: the ids of the products found.
package a.b.a.a;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetails(g result, List<String> productIds);
}
