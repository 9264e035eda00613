/*
 * A parcelable record with an id, title, description, status and an optional reference id. The
 * strings go through writeString, which accepts null. The nullable reference is written behind a
 * presence byte.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Record implements Parcelable
{
    public long id;
    public String title;
    public String description;
    public String status;
    public Long reference;

    public Record(final long id, final String title, final String description, final String status, final Long reference)
    {
        this.id = id;
        this.title = title;
        this.description = description;
        this.status = status;
        this.reference = reference;
    }

    /**
     * Leaves all strings and the reference null, and the id at 0.
     */
    public Record()
    {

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
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.status);
        // Writes 0 when the reference is null, otherwise 1 followed by the long. The Parcel
        // constructor reads this byte last to choose between null and readLong, so it must stay
        // after status in both methods.
        if (this.reference == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(this.reference);
        }
    }

    public Record(Parcel in)
    {
        this.id = in.readLong();
        this.title = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.reference = in.readByte() == 0 ? null : in.readLong();
    }

    public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>()
    {
        @Override
        public Record createFromParcel(Parcel source)
        {
            return new Record(source);
        }

        @Override
        public Record[] newArray(int size)
        {
            return new Record[size];
        }
    };
}
