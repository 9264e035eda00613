/*
 * Holds one account movement: an id, a side, a timestamp, and amount, fee, tax, total and balance
 * figures. It is Parcelable, so it can pass between Android components. The fields go through
 * writeToParcel and the Parcel constructor in the same fixed order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class Transaction implements Parcelable
{
    public long id;
    public OrderEntry.Side type;
    public long timestamp;
    public BigDecimal amount, fee, tax, total, balance;

    /**
     * All values are stored as given; total and balance are not computed from amount, fee and tax.
     */
    public Transaction(long id, OrderEntry.Side type, long timestamp, BigDecimal amount, 
            BigDecimal fee, BigDecimal tax, BigDecimal total, BigDecimal balance)
    {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.amount = amount;
        this.fee = fee;
        this.tax = tax;
        this.total = total;
        this.balance = balance;
    }
    
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        dest.writeLong(id);
        // writeValue accepts null, so a transaction with no type still writes and reads back as
        // null.
        dest.writeValue(type);
        dest.writeLong(timestamp);
        dest.writeValue(amount);
        dest.writeValue(fee);
        dest.writeValue(tax);
        dest.writeValue(total);
        dest.writeValue(balance);
    }

    public static final Parcelable.Creator<Transaction> CREATOR = new Parcelable.Creator<Transaction>() 
    {        
        @Override
        public Transaction createFromParcel(Parcel in) { return new Transaction(in); }

        @Override
        public Transaction[] newArray(int size) { return new Transaction[size]; }
    };
    
    /**
     * The read order must match writeToParcel exactly: id, type, timestamp, then the five
     * decimals.
     */
    public Transaction(Parcel in) 
    {
        id = in.readLong();
        type = (OrderEntry.Side) in.readValue(OrderEntry.Side.class.getClassLoader());
        timestamp = in.readLong();
        amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        fee = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        tax = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        total = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        balance = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }
}
