/*
 * Mutable bundle that groups a market, a user, a stamp and a commission status so they can be
 * passed around as one value.
 */
package app.model;

public class AccountSnapshot
{
    public Market market;
    public User user;
    public Stamp stamp;
    public CommissionStatus commissionStatus;

    public AccountSnapshot(final Market market, final User user, final Stamp stamp, final CommissionStatus commissionStatus)
    {
        this.market = market;
        this.user = user;
        this.stamp = stamp;
        this.commissionStatus = commissionStatus;
    }
}
