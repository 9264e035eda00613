/*
 * A parcelable wager with an id, an amount, a label, and active and enabled flags. The booleans
 * are parceled as single bytes, 1 or 0. The amount goes through writeValue so that a null
 * BigDecimal survives. The field order in writeToParcel and in the Parcel constructor must match.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class Wager implements Parcelable
{
    public long id;
    public boolean active;
    public BigDecimal amount;
    public String label;
    public boolean enabled;

    /**
     * Starts active as true; enabled stays false, id is 0, and amount and label are null.
     */
    public Wager()
    {
        this.active = true;
    }

    public Wager(final long id, final boolean active, final BigDecimal amount, final String label,
                 final boolean enabled)
    {
        this.id = id;
        this.active = active;
        this.amount = amount;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.id);
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeValue(this.amount);
        dest.writeString(this.label);
        dest.writeByte(enabled ? (byte) 1 : (byte) 0);
    }

    public Wager(Parcel in)
    {
        this.id = in.readLong();
        this.active = in.readByte() != 0;
        // readValue returns null when a null amount was written, and otherwise a BigDecimal
        // restored by Java deserialization.
        this.amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.label = in.readString();
        this.enabled = in.readByte() != 0;
    }

    public static final Creator<Wager> CREATOR = new Creator<Wager>()
    {
        @Override
        public Wager createFromParcel(Parcel source)
        {
            return new Wager(source);
        }

        @Override
        public Wager[] newArray(int size)
        {
            return new Wager[size];
        }
    };
}
