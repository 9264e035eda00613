/*
 * Holds a recurring or one-off schedule with value bounds, start date and time, and repeat rule,
 * and passes it between Android components as a Parcelable. One constructor fills the time,
 * interval and day list from a seven-field cron string, another builds a one-time bonus payment
 * from explicit values, and a third reads a Parcel. writeToParcel and the Parcel constructor must
 * write and read the fields in exactly the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

public class Schedule implements Parcelable
{
    public enum Frequency 
    { 
        ONCE,
        DAILY, 
        WEEKLY,
        MONTHLY,
        BONUS_PAYMENT;
    }
    
    public long timestamp;
    public boolean enabled;
    public BigDecimal minValue, maxValue;    
    public ArrayList<Integer> daysOfWeek; // Days of week or month (may indicate "L" by 32)
    public int hour, minute, startDay, startMonth, startYear;
    public int interval; // Repeat interval in days, weeks or months, depending on the frequency
    public Frequency frequency;

    /**
     * Leaves daysOfWeek and frequency null and all numbers zero; only enabled is set.
     */
    public Schedule()
    {
        enabled = true;
    }
    
    public Schedule(long timestamp, boolean enabled, BigDecimal minValue, BigDecimal maxValue, 
                    int startDay, int startMonth, int startYear, Frequency freq, String cron)
    {
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.frequency = freq;

        this.startDay = startDay;
        this.startMonth = startMonth;
        this.startYear = startYear;

        daysOfWeek = new ArrayList<>(5);
        
        // Fields are split on single spaces, so two spaces in a row make an empty field and change
        // the count. Field 0 is skipped and field 6 is read but not used.
        String[] fields = cron.split(" ");        
        if(fields.length != 7) 
            throw new RuntimeException("Not a valid cron expression");
        
        // Integer.valueOf throws NumberFormatException for non-numeric text such as "*" in the
        // minute or hour field.
        minute = Integer.valueOf(fields[1]);
        hour = Integer.valueOf(fields[2]);
        
        String day = fields[3];
        String month = fields[4];
        String dayOfWeek = fields[5];
        String year = fields[6];
        
        // Interval
        
        switch(frequency)
        {
            case DAILY:
                interval = Integer.valueOf(day.substring(day.lastIndexOf("/") + 1));
                break;
                
            case WEEKLY:
                String[] days = dayOfWeek.split(",");
                
                // Only the first comma entry carries the interval: "MON/2,WED" gives interval 2
                // and days [1, 3].
                interval = Integer.valueOf(days[0].substring(days[0].lastIndexOf("/") + 1));
                
                for(String d : days)
                    switch(d.substring(0,  3))
                    {
                        // Monday is 1 and Sunday is 7.
                        case "SUN": daysOfWeek.add(7); break;
                        case "MON": daysOfWeek.add(1); break;
                        case "TUE": daysOfWeek.add(2); break;
                        case "WED": daysOfWeek.add(3); break;
                        case "THU": daysOfWeek.add(4); break;
                        case "FRI": daysOfWeek.add(5); break;
                        case "SAT": daysOfWeek.add(6); break;
                    }
                
                break;
                
            case MONTHLY:
                days = day.split(",");
                interval = Integer.valueOf(month.substring(month.lastIndexOf("/") + 1));
                for(String d : days)
                    if(d.equals("L")) 
                        daysOfWeek.add(32); 
                    else 
                        daysOfWeek.add(Integer.valueOf(d));
                break;
                
            case BONUS_PAYMENT:
                throw new RuntimeException("bonus payment type can't have a cron expression");
        }
        
    }
    
    /**
     * Builds a one-time BONUS_PAYMENT directly, with interval left at 0 and an empty, non-null day
     * list.
     */
    public Schedule(long timestamp, boolean enabled, BigDecimal minPrice, BigDecimal maxPrice, 
                    int day, int month, int year, int hour, int minute)
    {
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.minValue = minPrice;
        this.maxValue = maxPrice;
        this.daysOfWeek = new ArrayList<>(0);
        this.frequency = Frequency.BONUS_PAYMENT;

        this.startDay = day;
        this.startMonth = month;
        this.startYear = year;
        
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
        dest.writeLong(timestamp);
        dest.writeByte((byte) (enabled ? 1 : 0));
        // writeValue handles a null BigDecimal, and readValue gives null back.
        dest.writeValue(minValue);
        dest.writeValue(maxValue);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(startDay);
        dest.writeInt(startMonth);
        dest.writeInt(startYear);
        dest.writeInt(interval);
        // A presence byte comes first so that a null list, as left by the no-argument constructor,
        // reads back as null and not as an empty list.
        if(daysOfWeek == null)
            dest.writeByte((byte) 0);
        else
        {
            dest.writeByte((byte) 1);
            dest.writeList(daysOfWeek);
        }
        dest.writeValue(frequency);
    }

    public static final Parcelable.Creator<Schedule> CREATOR = new Parcelable.Creator<Schedule>() 
    {        
        @Override
        public Schedule createFromParcel(Parcel in) { return new Schedule(in); }

        @Override
        public Schedule[] newArray(int size) { return new Schedule[size]; }
    };
    
    /**
     * Reads in the same order as writeToParcel; adding or moving a field in one without the other
     * shifts every value read after it.
     */
    public Schedule(Parcel in) 
    {
        timestamp = in.readLong();
        enabled = in.readByte() != 0;
        minValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        maxValue = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        hour = in.readInt();
        minute = in.readInt();
        startDay = in.readInt();
        startMonth = in.readInt();
        startYear = in.readInt();
        interval = in.readInt();
        if (in.readByte() == 1) 
        {
            daysOfWeek = new ArrayList<>();
            in.readList(daysOfWeek, Integer.class.getClassLoader());
        } 
        else 
            daysOfWeek = null;
        frequency = (Frequency) in.readValue(Frequency.class.getClassLoader());
    }
}
