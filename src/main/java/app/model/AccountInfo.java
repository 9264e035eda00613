/*
 * Immutable holder of an account's name, number, code and verified flag, parcelable so it can pass
 * between Android components. writeToParcel and the Parcel constructor must keep the same field
 * order, because Parcel data is read back by position.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountInfo implements Parcelable
{
    public final String name;

    public final String number;

    public final String code;

    public final boolean verified;

    public AccountInfo(final String name, final String number, final String code, final boolean verified)
    {
        this.name = name;
        this.number = number;
        this.code = code;
        this.verified = verified;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.name);
        dest.writeString(this.number);
        dest.writeString(this.code);
        // The flag is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
    }

    public AccountInfo(Parcel in)
    {
        this.name = in.readString();
        this.number = in.readString();
        this.code = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 written above.
        this.verified = in.readByte() != 0;
    }

    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>()
    {
        @Override
        public AccountInfo createFromParcel(Parcel source)
        {
            return new AccountInfo(source);
        }

        @Override
        public AccountInfo[] newArray(int size)
        {
            return new AccountInfo[size];
        }
    };
}
