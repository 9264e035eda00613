/*
 * Shows the withdrawal page in a WebView once the API has answered. onCreate applies the theme,
 * binds and themes the views, clears cookies and keeps the WebView hidden behind the loading
 * animation. It then calls getWithdrawal, whose reply goes through StringResponseHandler to
 * WithdrawalResultCallback, which holds this activity. Each onPageFinished shows the WebView and
 * hides the animation unless the activity has been destroyed.
 */
package com.gallelix.nuggetgameandroid.payment;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.actions.AppStore;
import app.actions.StringResponseHandler;
import app.actions.ThemeManager;
import app.payment.callback.WithdrawalResultCallback;
import app.ui.AnimationBinding;
import app.ui.WebDetailBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallelix.nuggetgameandroid.R;

public class WithdrawalActivity extends AppCompatActivity {

    public WebDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeManager themeManager = ThemeManager.INSTANCE;
        // Runs before super.onCreate and before the layout is inflated; the same instance later
        // supplies the screen colours.
        themeManager.applyTheme(this);

        super.onCreate(savedInstanceState);

        binding = inflateBinding();

        setSupportActionBar(binding.toolbar);

        // Only valid after setSupportActionBar, which installs the bar this call reads.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(binding.root);
        // Clearing happens before the request is sent, so the withdrawal page starts with no
        // cookies. The store is process-wide, so it is cleared for every WebView.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        // Hidden until the first onPageFinished, while the layout's animation plays.
        binding.webView.setVisibility(View.GONE);

        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.getSettings().setBuiltInZoomControls(true);

        binding.webView.getSettings().setDisplayZoomControls(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Skips all view changes when a load completes after the activity has been
                // destroyed.
                if (isDestroyed()) {
                    return;
                }

                super.onPageFinished(view, url);

                binding.webView.setVisibility(View.VISIBLE);

                binding.animation.animation.setVisibility(View.GONE);
            }
        });

        AppStore appStore = AppStore.INSTANCE;

        WithdrawalResultCallback responseHandler = new WithdrawalResultCallback(this);
        StringResponseHandler handler = new StringResponseHandler(appStore, responseHandler);
        // Sent only after the WebView client and settings exist, so any page loaded once the reply
        // arrives is handled by that client.
        appStore.api.getWithdrawal(handler);

        // Colours come from the theme instance applied at the start of onCreate.
        binding.toolbar.setBackgroundColor(themeManager.shadowColor);

        binding.title.setTextColor(themeManager.secondaryColor);

        binding.toolbar.getNavigationIcon().setColorFilter(new PorterDuffColorFilter(themeManager.secondaryColor, PorterDuff.Mode.SRC_ATOP));

        getWindow().setStatusBarColor(themeManager.primaryDarkColor);
    }

    // Inflates the layout and binds its views; a missing view is reported by its resource name.
    private WebDetailBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_withdrawal, null, false);
        int missingId = R.id.lav;
        View lav = root.findViewById(R.id.lav);
        if (lav != null) {
            LottieAnimationView animationView = (LottieAnimationView) lav;
            AnimationBinding animation = new AnimationBinding(animationView, animationView);
            LinearLayout layout = (LinearLayout) root;
            missingId = R.id.title_left;
            TextView title = root.findViewById(R.id.title_left);
            if (title != null) {
                missingId = R.id.toolbar;
                Toolbar toolbar = root.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    missingId = R.id.webview;
                    WebView webView = root.findViewById(R.id.webview);
                    if (webView != null) {
                        return new WebDetailBinding(layout, animation, layout, title, toolbar, webView);
                    }
                }
            }
        }
        // missingId names the last lookup that failed. For example, a null webview leaves
        // R.id.webview, so the message names that resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the toolbar triggers the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
