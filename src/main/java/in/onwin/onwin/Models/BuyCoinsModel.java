/*
 * Holds one coin pack exactly as the caller passed it. All five values, including counts and
 * amounts, are kept as Strings and exposed by getters with no setters, so an instance never
 * changes after construction.
 */
package in.onwin.onwin.Models;

/**
 * One coin pack of purchase_coins or purchase_coins_cc, with the currency sign it is shown in.
 */
public class BuyCoinsModel {
    private String id;
    private String no_of_coins;
    private String amount;
    private String offer;
    private String currency_type;

    /**
     * All parameters are Strings, so callers must keep this order; a swap still compiles.
     */
    public BuyCoinsModel(String id, String no_of_coins, String amount, String offer, String currency_type) {
        this.id = id;
        this.no_of_coins = no_of_coins;
        this.amount = amount;
        this.offer = offer;
        this.currency_type = currency_type;
    }

    public String getId() {
        return id;
    }

    public String getNo_of_coins() {
        return no_of_coins;
    }

    public String getAmount() {
        return amount;
    }

    public String getOffer() {
        return offer;
    }

    public String getCurrency_type() {
        return currency_type;
    }
}
