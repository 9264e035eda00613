/*
 * Bundles a list of transactions with a separate count and total, keeping the given list reference
 * instead of a copy.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TransactionList
{
    public ArrayList<Transaction> transactions;
    public int count;
    public BigDecimal total;

    public TransactionList(ArrayList<Transaction> transactions, int count, BigDecimal total)
    {
        this.transactions = transactions;
        this.count = count;
        this.total = total;
    }
}
