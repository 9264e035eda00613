package app.common.core.widget;

import android.content.Context;

import api.ApiResult;
import api.ResultCallback;
import app.actions.AppStore;
import app.model.Quote;

import com.gallelix.nuggetgameandroid.widget.AppWidgetProvider;

/**
 * Ends one widget refresh. A loaded price has already redrawn the widget in PriceHandler; a failed
 * one redraws it from the last cached quote (none cached: without a quote), which clears the
 * spinner. Either way the next refresh is scheduled after frequency milliseconds.
 */
public final class WidgetUpdateCallback implements ResultCallback {
    public final AppWidgetProvider provider;
    public final Context context;
    public final long frequency;

    public WidgetUpdateCallback(AppWidgetProvider provider, Context context, long frequency) {
        this.provider = provider;
        this.context = context;
        this.frequency = frequency;
    }

    @Override
    public final void onResult(ApiResult result) {
        if (result.status == ApiResult.Status.ERROR) {
            AppWidgetProvider.updateWidgetViews(context,
                    (Quote) AppStore.INSTANCE.cache.get(AppStore.NUGGET_PRICE_KEY), System.currentTimeMillis());
        }
        provider.scheduleNextUpdate(context, frequency);
    }
}
