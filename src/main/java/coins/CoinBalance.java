package coins;

/**
 * The coin server's answer to /remaining_coins.
 */
public final class CoinBalance {
    /**
     * Fields that are never set keep 0, false and null.
     */
    public int remainingCoins;
    public boolean demoCoins;
    public String error;
}
