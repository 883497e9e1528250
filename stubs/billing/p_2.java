package billing;

/**
 * Stand-in for the billing library's product id in a product-details query.
 */
public final class p_2 {
    public final String a;

    public p_2(String productId) {
        a = productId;
    }
}
