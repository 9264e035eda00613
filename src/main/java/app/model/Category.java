/*
 * A named category built from a JSON object or restored from a Parcel. The id is a Long that may
 * be null, so it is parceled behind a presence byte.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallelix.nuggetgameandroid.rest.JsonParser;

import org.json.JSONObject;

public class Category implements Parcelable
{
    public final Long id;

    public final String name;

    public Category(final JSONObject jsonObject)
    {
        this.id = JsonParser.optLong(jsonObject, "id");
        // A missing name becomes the empty string rather than null.
        this.name = jsonObject.optString("name", "");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes 0 for a null id, or 1 followed by the long. The Parcel constructor checks this
        // byte before it tries to read a long.
        if (id == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.name);
    }

    public Category(Parcel in)
    {
        this.id = in.readByte() == 0 ? null : in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>()
    {
        @Override
        public Category createFromParcel(Parcel source)
        {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size)
        {
            return new Category[size];
        }
    };
}
