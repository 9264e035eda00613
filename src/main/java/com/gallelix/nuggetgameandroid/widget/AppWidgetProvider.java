/*
 * Draws the price widget. An ACTION_APPWIDGET_UPDATE broadcast may come from the alarm, a tap on
 * the widget or the configure screen. On it, onReceive shows a spinner on every widget instance
 * and requests the nugget price through AppStore with a WidgetUpdateCallback. updateWidgetViews,
 * given a quote and a time, fills in the price, trend arrow and update time and restores the
 * refresh icon. scheduleNextUpdate and onDisabled build the same PendingIntent (same target,
 * action and request code), so the cancel finds the pending alarm. The layout preference is read
 * again each time views are built.
 */
package com.gallelix.nuggetgameandroid.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import app.actions.AppStore;
import app.actions.PriceHandler;
import app.model.Quote;
import app.main.support.CurrencyFormatter;
import app.common.core.widget.WidgetUpdateCallback;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.start.StartActivity;

import java.util.Date;
import java.util.Locale;

public class AppWidgetProvider extends android.appwidget.AppWidgetProvider {
    /**
     * PendingIntents match on request code plus intent, so the alarm's code and the one used to
     * cancel it must stay equal.
     */
    public static final int requestCode = 0;

    // Layout chosen in the widget settings; anything but the transparent one falls back to the default layout.
    public static int getWidgetLayout( Context context ) {
        if ( PreferenceManager.getDefaultSharedPreferences( context )
                .getString( context.getString( R.string.widget_layout_key ), "Lopoca" )
                .equals( context.getString( R.string.widget_layout_transparent ) ) ) {
            return R.layout.app_widget_transparent;
        }
        return R.layout.app_widget_lopoca;
    }
    /**
     * Arms a one-shot alarm that sends an update broadcast after delay milliseconds of elapsed
     * realtime. The clock counts time asleep, but the ELAPSED_REALTIME type does not wake the
     * device. For example, a delay of 3600000 fires one hour later. A later call with a matching
     * PendingIntent replaces the earlier alarm.
     */
    public final void scheduleNextUpdate( Context context, long delay ) {
        super.onEnabled( context );
        AlarmManager alarmManager = ( AlarmManager ) context.getSystemService( Context.ALARM_SERVICE );
        Intent intent = new Intent( context, AppWidgetProvider.class );
        intent.setAction( AppWidgetManager.ACTION_APPWIDGET_UPDATE );
        PendingIntent alarmIntent = PendingIntent.getBroadcast( context,
                requestCode, intent, 0 );
        // If the alarm service is unavailable, nothing is scheduled and no error is raised.
        if ( alarmManager != null ) {
            alarmManager.set( AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + delay,
                    alarmIntent );
        }
    }
    /**
     * The intent is built exactly as in scheduleNextUpdate so that cancel removes that alarm.
     */
    @Override public void onDisabled( Context context ) {
        Intent intent = new Intent( context, AppWidgetProvider.class );
        intent.setAction( AppWidgetManager.ACTION_APPWIDGET_UPDATE );
        PendingIntent alarmIntent = PendingIntent.getBroadcast( context,
                requestCode, intent, 0 );
        AlarmManager alarmManager = ( AlarmManager ) context.getSystemService( Context.ALARM_SERVICE );
        if ( alarmManager != null ) {
            alarmManager.cancel( alarmIntent );
        }
        super.onDisabled( context );
    }
    @Override public void onReceive( Context context, Intent intent ) {
        // The superclass first dispatches the standard widget callbacks; the extra handling below
        // runs only for update actions.
        super.onReceive( context, intent );
        String action = intent.getAction();
        if ( action != null && action.equals( AppWidgetManager.ACTION_APPWIDGET_UPDATE ) ) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance( context );
            int[] widgetIds = appWidgetManager.getAppWidgetIds( new
                    ComponentName( context, AppWidgetProvider.class ) );
            RemoteViews views = new RemoteViews( context.getPackageName(),
                    getWidgetLayout( context ) );
            // The spinner replaces the refresh icon until updateWidgetViews swaps them back.
            views.setViewVisibility( R.id.progressBar, View.VISIBLE );
            views.setViewVisibility( R.id.refresh, View.GONE );
            appWidgetManager.updateAppWidget( widgetIds, views );
            // The frequency is stored as a string of milliseconds, with a default of 3600000, one
            // hour. A non-numeric value throws NumberFormatException here.
            int updateFrequency = Integer.parseInt( preferences.getString(
                    context.getString( R.string.widget_update_frequency_key ), "3600000" ) );
            AppStore store = AppStore.INSTANCE;
            WidgetUpdateCallback callback = new WidgetUpdateCallback( this, context, updateFrequency );
            store.api.getNuggetPrice( new PriceHandler( store, callback ) );
        }
    }
    /**
     * Builds one RemoteViews and pushes it to every widget instance. time is in epoch
     * milliseconds.
     */
    public static void updateWidgetViews( Context context, Quote quote, long time ) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance( context );
        int[] widgetIds = appWidgetManager.getAppWidgetIds( new
                ComponentName( context, AppWidgetProvider.class ) );
        RemoteViews remoteViews = new RemoteViews( context.getPackageName(),
                getWidgetLayout( context ) );
        Intent openAppIntent = new Intent( context, StartActivity.class );
        openAppIntent.addCategory( Intent.CATEGORY_HOME );
        remoteViews.setOnClickPendingIntent( R.id.logo,
                PendingIntent.getActivity( context, 0, openAppIntent, 0 ) );
        Intent refreshIntent = new Intent( context, AppWidgetProvider.class );
        refreshIntent.setAction( AppWidgetManager.ACTION_APPWIDGET_UPDATE );
        refreshIntent.addFlags( Intent.FLAG_RECEIVER_FOREGROUND );
        // Tapping the content area sends the same update broadcast that the alarm and the
        // configure screen send. FLAG_UPDATE_CURRENT keeps a single PendingIntent for it.
        remoteViews.setOnClickPendingIntent( R.id.content,
                PendingIntent.getBroadcast( context,
                        0, refreshIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT ) );
        remoteViews.setViewVisibility( R.id.progressBar, View.GONE );
        remoteViews.setViewVisibility( R.id.refresh, View.VISIBLE );
        // With a null quote, only the click targets and the spinner and refresh visibility are
        // set, and price, trend and time are left untouched.
        if ( quote != null )
        {
            if ( quote.currency != null ) {
                remoteViews.setViewVisibility( R.id.trend, View.VISIBLE );
                // "HIGHER" shows an up arrow and "LOWER" a down arrow. Any other value hides the
                // trend view.
                switch ( quote.currency ) {
                    case "HIGHER":
                        remoteViews.setImageViewResource( R.id.trend,
                                R.drawable.ic_arrow_upward_white_24dp );
                        break;
                    case "LOWER":
                        remoteViews.setImageViewResource( R.id.trend,
                                R.drawable.ic_arrow_downward_white_24dp );
                        break;
                    default:
                        remoteViews.setViewVisibility( R.id.trend, View.GONE );
                        break;
                }
            } else {
                remoteViews.setViewVisibility( R.id.trend, View.GONE );
            }
            remoteViews.setTextViewText( R.id.price, CurrencyFormatter.instance.
                    formatDecimal( quote.price ) );
            // getBestDateTimePattern orders the hour, minute and second fields for the device
            // locale in 24-hour form, so a US locale gives something like 14:05:09.
            remoteViews.setTextViewText( R.id.updated_date, DateFormat.format(
                    DateFormat.getBestDateTimePattern( Locale.getDefault(), "HH mm ss" ),
                    new Date( time ) ).toString() );
        }
        for ( int widgetId : widgetIds ) {
            AppWidgetManager.getInstance( context ).updateAppWidget(
                    widgetId, remoteViews );
        }
    }
}
