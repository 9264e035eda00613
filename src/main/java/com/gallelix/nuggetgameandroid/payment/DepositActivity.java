/*
 * Shows a deposit page in a WebView after asking the API for it. onCreate builds and themes the
 * screen, clears cookies, hides the WebView and installs its client. It then calls getDepositUrl,
 * whose reply passes through StringResultForwarder to DepositResultCallback, which holds this
 * activity. When a page finishes loading, the WebView replaces the loading animation unless the
 * activity has already been destroyed.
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
import app.actions.StringResultForwarder;
import app.actions.ThemeManager;
import app.payment.callback.DepositResultCallback;
import app.ui.AnimationBinding;
import app.ui.WebPageBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallelix.nuggetgameandroid.R;

public class DepositActivity extends AppCompatActivity {

    public WebPageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeManager themeManager = ThemeManager.INSTANCE;
        // Applied before super.onCreate and before inflation, on the same instance whose colours
        // are read at the end.
        themeManager.applyTheme(this);

        super.onCreate(savedInstanceState);

        binding = inflateBinding();

        setSupportActionBar(binding.toolbar);

        // Depends on setSupportActionBar above. Without it, getSupportActionBar would have no
        // toolbar to return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(binding.root);

        // The store is emptied before the request goes out, and it is shared by all WebViews in
        // the process, so other screens lose their cookies too.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        // Stays hidden while the animation from the layout plays, until the first onPageFinished.
        binding.webView.setVisibility(View.GONE);

        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.getSettings().setBuiltInZoomControls(true);

        binding.webView.getSettings().setDisplayZoomControls(false);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A page can finish after the activity is destroyed, and returning early leaves
                // the released views untouched.
                if (isDestroyed()) {
                    return;
                }

                super.onPageFinished(view, url);

                binding.webView.setVisibility(View.VISIBLE);

                binding.animation.animation.setVisibility(View.GONE);
            }
        });

        AppStore appStore = AppStore.INSTANCE;

        // The client and settings are in place before the request is sent, so a page loaded after
        // the reply already has them.
        appStore.api.getDepositUrl(new StringResultForwarder(appStore, new DepositResultCallback(this)));

        // Toolbar, title, up icon and status bar take their colours from the theme applied at the
        // top.
        binding.toolbar.setBackgroundColor(themeManager.shadowColor);

        binding.title.setTextColor(themeManager.secondaryColor);

        binding.toolbar.getNavigationIcon().setColorFilter(new PorterDuffColorFilter(themeManager.secondaryColor, PorterDuff.Mode.SRC_ATOP));

        getWindow().setStatusBarColor(themeManager.primaryDarkColor);
    }

    // Inflates the layout and binds its views; a missing view is reported by its resource name.
    private WebPageBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_deposit, null, false);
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
                        return new WebPageBinding(layout, animation, layout, title, toolbar, webView);
                    }
                }
            }
        }
        // Reached when any lookup returns null, with missingId holding the last id tried. For
        // example, a null toolbar leaves R.id.toolbar in the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
