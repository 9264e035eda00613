/*
 * A user profile read from JSON or from a Parcel, with a list of categories used to test for named
 * subscriptions. Scalar fields are read through the project's JsonParser opt helpers. A category
 * entry that fails to parse is logged and skipped. Each of the three subscription checks compares
 * every category name, ignoring case, against one fixed name, and hasAnySubscription combines the
 * three.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallelix.nuggetgameandroid.rest.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User implements Parcelable
{
    public Long id;

    public String username;

    public String firstName;

    public String lastName;

    public String email;

    public String status;

    public final ArrayList<Category> categories;

    public User(final JSONObject jsonObject)
    {
        this.id = JsonParser.optLong(jsonObject, "id");
        this.username = JsonParser.optString(jsonObject, "username");
        this.firstName = JsonParser.optString(jsonObject, "firstName");
        this.lastName = JsonParser.optString(jsonObject, "lastName");
        this.email = JsonParser.optString(jsonObject, "email");
        this.status = JsonParser.optString(jsonObject, "status");

        // A missing categories array gives an empty list rather than null, so after JSON parsing
        // the subscription checks can always iterate it.
        final JSONArray categories = JsonParser.optJSONArray(jsonObject, "categories");

        if (categories != null)
        {
            this.categories = new ArrayList<>(categories.length());

            for (int i = 0; i < categories.length(); i++)
            {
                final JSONObject category;
                // getJSONObject throws if element i is not an object. The stack trace is printed
                // and the loop moves on, so the list can end up shorter than the array.
                try
                {
                    category = categories.getJSONObject(i);
                    this.categories.add(new Category(category));
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        } else
        {
            this.categories = new ArrayList<>(0);
        }
    }

    public boolean hasAnySubscription()
    {
        // Stops at the first check that matches.
        return hasMasterSubscription() || hasMaster2Subscription() || hasProSubscription();
    }

    public boolean hasProSubscription()
    {
        // Both names are lowercased with the default locale before comparison. A category whose
        // name is null would throw NullPointerException here.
        for (Category category : this.categories)
        {
            if (category.name.toLowerCase().equals("Nugget Master Pro".toLowerCase()))
            {
                return true;
            }
        }

        return false;
    }

    public boolean hasMasterSubscription()
    {
        for (Category category : this.categories)
        {
            if (category.name.toLowerCase().equals("Nugget Master".toLowerCase()))
            {
                return true;
            }
        }

        return false;
    }

    public boolean hasMaster2Subscription()
    {
        for (Category category : this.categories)
        {
            if (category.name.toLowerCase().equals("Nugget Master 2".toLowerCase()))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A presence byte comes before the id so that a null id can round-trip.
        if (id == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.username);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.status);
        // Categories are written with writeList behind a presence byte. writeList stores each
        // Category as a Parcelable, and readList needs Category's class loader to rebuild them.
        if (this.categories == null)
        {
            dest.writeByte((byte) 0);
        } else
        {
            dest.writeByte((byte) 1);
            dest.writeList(this.categories);
        }
    }

    public User(Parcel in)
    {
        this.id = in.readByte() == 0 ? null : in.readLong();
        this.username = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.status = in.readString();
        // Only a byte equal to 1 restores the list. A 0 leaves categories null, and the
        // subscription methods would then throw NullPointerException when they iterate.
        if (in.readByte() == 1)
        {
            this.categories = new ArrayList();
            in.readList(this.categories, Category.class.getClassLoader());
        } else
        {
            this.categories = null;
        }
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>()
    {
        @Override
        public User createFromParcel(Parcel source)
        {
            return new User(source);
        }

        @Override
        public User[] newArray(int size)
        {
            return new User[size];
        }
    };
}
