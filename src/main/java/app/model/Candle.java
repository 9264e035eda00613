/*
 * One candlestick bar holding open, high, low, close and volume at a given time, tagged with an id
 * and a buy or sell side, and parcelable for passing between Android components. The side and the
 * BigDecimal fields go through Parcel.writeValue and readValue, which tag each value with its
 * type, so null prices survive the round trip. The id and time are written as raw longs. The read
 * order in the Parcel constructor must match the write order exactly.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class Candle implements Parcelable
{
    public long id;
    public long time;
    public OrderEntry.Side side;
    public BigDecimal open;
    public BigDecimal high;
    public BigDecimal low;
    public BigDecimal close;
    public BigDecimal volume;

    public Candle(final long id, final OrderEntry.Side side, final long time, final BigDecimal open, final BigDecimal high, final BigDecimal low, final BigDecimal close, final BigDecimal volume)
    {
        this.id = id;
        this.side = side;
        this.time = time;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.volume = volume;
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
        // Enums are Serializable, so writeValue stores the side through Java serialization.
        // readValue then needs a class loader that can see OrderEntry.Side.
        dest.writeValue(this.side);
        dest.writeLong(this.time);
        dest.writeValue(this.open);
        dest.writeValue(this.high);
        dest.writeValue(this.low);
        dest.writeValue(this.close);
        dest.writeValue(this.volume);
    }

    public Candle(Parcel in)
    {
        this.id = in.readLong();
        this.side = (OrderEntry.Side) in.readValue(OrderEntry.Side.class.getClassLoader());
        this.time = in.readLong();
        // Each cast relies on the matching slot having been written by writeValue with a
        // BigDecimal or null.
        this.open = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.high = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.low = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.close = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.volume = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }

    public static final Parcelable.Creator<Candle> CREATOR = new Parcelable.Creator<Candle>()
    {
        @Override
        public Candle createFromParcel(Parcel source)
        {
            return new Candle(source);
        }

        @Override
        public Candle[] newArray(int size)
        {
            return new Candle[size];
        }
    };
}
