/*
 * Parses a commission status JSON object with the strict getters. Any missing or mistyped key
 * throws JSONException, so no partly built object is returned.
 */
package app.model;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionStatus
{
    public boolean qualified;

    public BigDecimal remainingBalance;

    public BigDecimal amountToBeQualified;

    public int remainingJokerCards;

    public int commissionPeriod;

    public long commissionPeriodStart;

    public long commissionPeriodEnd;

    public CommissionStatus(final JSONObject status) throws JSONException
    {
        this.qualified = status.getBoolean("qualified");
        // Amounts arrive as doubles and become BigDecimal through valueOf, which uses the double's
        // shortest string form. For example, 12.5 gives 12.5, not a long binary expansion.
        this.remainingBalance = BigDecimal.valueOf(status.getDouble("remainingBalance"));
        this.amountToBeQualified = BigDecimal.valueOf(status.getDouble("amountToBeQualified"));
        this.remainingJokerCards = status.getInt("remainingJokerCards");
        this.commissionPeriod = status.getInt("commissionPeriod");
        this.commissionPeriodStart = status.getLong("commissionPeriodStartDate");
        this.commissionPeriodEnd = status.getLong("commissionPeriodEndDate");
    }
}
