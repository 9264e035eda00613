/*
 * Describes which transactions to show and how to sort them: trade side, sort field and direction,
 * and optional id and amount ranges where null means no bound. differsFrom tells whether any of
 * these settings changed. The class is Parcelable, so a filter can pass between Android
 * components.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

public class TransactionFilter implements Parcelable
{
    public enum TradeSide
    {
        BUY, SELL, BUY_SELL
    }

    public enum SortField
    {
        DATE, PRICE, QUANTITY, NET
    }

    public enum SortOrder
    {
        ASCENDING, DESCENDING
    }

    public TradeSide side;
    public SortField sortField;
    public SortOrder sortOrder;
    public Long minId, maxId;
    public BigDecimal minAmount, maxAmount;
    
    /**
     * The default shows both sides, newest first by date, with no id or amount bounds.
     */
    public TransactionFilter()
    {
        side = TradeSide.BUY_SELL;
        sortField = SortField.DATE;
        sortOrder = SortOrder.DESCENDING;
        minId = null;
        maxId = null;
        minAmount = null;
        maxAmount = null;
    }
    
    /**
     * Returns true as soon as one field differs. Objects.equals counts two nulls as equal, and for
     * BigDecimal it compares scale too, so 1.0 and 1.00 count as different. A null other throws
     * NullPointerException.
     */
    public boolean differsFrom(TransactionFilter other)
    {
        if(side != other.side)
            return true;
        if(sortField != other.sortField)
            return true;
        if(sortOrder != other.sortOrder)
            return true;
        if(!Objects.equals(minId, other.minId))
            return true;
        if(!Objects.equals(maxId, other.maxId))
            return true;
        if(!Objects.equals(minAmount, other.minAmount))
            return true;
        if(!Objects.equals(maxAmount, other.maxAmount))
            return true;
        
        return false;
    }
    
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        dest.writeValue(side);
        dest.writeValue(sortField);
        dest.writeValue(sortOrder);
        // Long bounds go out as a presence byte followed by a primitive long, because writeLong
        // cannot take a null Long. The decimals can use writeValue, which handles null on its own.
        if(minId == null)
            dest.writeByte((byte) 0);
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(minId);
        }
        if(maxId == null)
            dest.writeByte((byte) 0);
        else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(maxId);
        }
        dest.writeValue(minAmount);
        dest.writeValue(maxAmount);
    }

    public static final Parcelable.Creator<TransactionFilter> CREATOR = new Parcelable.Creator<TransactionFilter>() 
    {        
        @Override
        public TransactionFilter createFromParcel(Parcel in) { return new TransactionFilter(in); }

        @Override
        public TransactionFilter[] newArray(int size) { return new TransactionFilter[size]; }
    };
    
    /**
     * Reads the fields in the same order writeToParcel wrote them; the id bounds are read only
     * when their presence byte is non-zero.
     */
    public TransactionFilter(Parcel in) 
    {
        side = (TradeSide) in.readValue(TradeSide.class.getClassLoader());
        sortField = (SortField) in.readValue(SortField.class.getClassLoader());
        sortOrder = (SortOrder) in.readValue(SortOrder.class.getClassLoader());
        minId = in.readByte() == 0 ? null : in.readLong();
        maxId = in.readByte() == 0 ? null : in.readLong();
        minAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        maxAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }

    public TransactionFilter(TradeSide s, SortField sf, SortOrder so, 
                             Long minI, Long maxI, BigDecimal minA, BigDecimal maxA)
    {
        side = s;
        sortField = sf;
        sortOrder = so;
        minId = minI;
        maxId = maxI;
        minAmount = minA;
        maxAmount = maxA;
    }
}
