/*
 * Hosts the screen shown when a home-screen widget is placed. It loads a SettingsFragment into the
 * layout and reports the widget id back to the launcher. Save or Back sends an update broadcast to
 * AppWidgetProvider so every widget redraws, while Cancel leaves the result canceled.
 */
package com.gallelix.nuggetgameandroid.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gallelix.nuggetgameandroid.R;

import app.common.core.widget.SettingsFragment;

import k.b.c.g;

public class AppWidgetConfigureActivity extends g {
    @Override public void onCreate( Bundle paramBundle ) {
        super.onCreate( paramBundle );
        setContentView( R.layout.activity_widget_configure );
        getFragmentManager().beginTransaction().replace( R.id.content,
                new SettingsFragment() ).commit();
        // The result starts as canceled so that leaving before the extras are read abandons the
        // placement. Below it becomes OK only when extras exist.
        setResult( RESULT_CANCELED );
        Bundle bundleExtra = getIntent().getExtras();
        if ( bundleExtra != null )
        {
            // If the extras lack an id, INVALID_APPWIDGET_ID is still returned with RESULT_OK.
            int i = bundleExtra.getInt( AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID );
            Intent intent = new Intent();
            intent.putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, i );
            setResult( Activity.RESULT_OK, intent );
        }
        else {finish();}
        findViewById( R.id.cancel ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                setResult( RESULT_CANCELED );
                finish();
            }
        } );
        // Save sends ACTION_APPWIDGET_UPDATE straight to AppWidgetProvider, and its onReceive
        // rebuilds every widget instance. FLAG_RECEIVER_FOREGROUND gives the broadcast foreground
        // priority.
        findViewById( R.id.save ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                Context context = AppWidgetConfigureActivity.this;
                Intent intent = new Intent( context, AppWidgetProvider.class );
                intent.setAction( AppWidgetManager.ACTION_APPWIDGET_UPDATE );
                intent.addFlags( Intent.FLAG_RECEIVER_FOREGROUND );
                context.sendBroadcast( intent );
                finish();
            }
        });
    }
    /**
     * Back acts like Save, not Cancel: the widgets refresh, and the result stays whatever onCreate
     * set, which is OK when extras were present.
     */
    @Override public void onBackPressed() {
        Intent intent = new Intent( this, AppWidgetProvider.class );
        intent.setAction( AppWidgetManager.ACTION_APPWIDGET_UPDATE );
        intent.addFlags( Intent.FLAG_RECEIVER_FOREGROUND );
        sendBroadcast( intent );
        finish();
    }
}
