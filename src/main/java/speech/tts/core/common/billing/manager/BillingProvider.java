package speech.tts.core.common.billing.manager;

/**
 * What the billing screen gives its products list: the helper that lists and buys the products.
 */
public interface BillingProvider {
    BillingHelper getBillingHelper();
}
