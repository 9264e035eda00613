/*
 * A pager page that loads one Record's status URL in a WebView. onCreate reads the record from the
 * fragment arguments, and onCreateView clears cookies and builds the request headers before
 * loading. The WebView stays hidden until the first onPageFinished, which swaps it in for the
 * animation. getAccount hides both views and returns null, and NewsDetailActivity calls it on
 * every tracked page before handling back.
 */
package com.gallelix.nuggetgameandroid.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import k.m.b.Fragment;

import app.actions.AppStore;
import app.model.Record;
import app.news.ui.NewsDownloadListener;
import app.ui.AnimationBinding;
import app.ui.WebEmbedBinding;
import app.ui.common.listener.AccountProvider;
import app.main.support.TabPageListener;

import com.airbnb.lottie.LottieAnimationView;
import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.rest.LopocaAPI;

import java.util.HashMap;

import okhttp3.HttpUrl;

/**
 * Shows one article's URL in a WebView, with the loading animation shown until the page
 * finishes.
 */
public class NewsArticleFragment extends Fragment implements AccountProvider {

    public WebEmbedBinding binding;

    public Record article;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // status is used below as the page URL, so the arguments must carry a Record under this
        // key before onCreateView runs.
        article = getArguments().getParcelable("argument_news_article");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);

        // Cookies are cleared before each article load, and the CookieManager store is shared by
        // every WebView in the process, so this also empties it for other screens.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        HashMap<String, String> httpHeaders = new HashMap<>();
        // The header is sent with the load started by loadUrl below, and only to the API's own
        // origin, so a page on another site never gets the user's bearer.
        HttpUrl pageUrl = HttpUrl.parse(article.status);
        if (pageUrl != null && pageUrl.resolve("/").equals(AppStore.INSTANCE.api.getUrlBuilder().build().resolve("/"))) {
            httpHeaders.put("Authorization", LopocaAPI.getBearerAuthorization());
        }

        // onPageFinished also fires for later navigations inside the page, each time showing the
        // WebView and hiding the animation again.
        binding.webView.setVisibility(View.GONE);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                binding.animation.animation.setVisibility(View.GONE);

                binding.webView.setVisibility(View.VISIBLE);
            }
        });

        // Downloads that the page triggers go to NewsDownloadListener, which holds this fragment.
        binding.webView.setDownloadListener(new NewsDownloadListener(this));

        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.setVerticalScrollBarEnabled(false);

        binding.webView.getSettings().setBuiltInZoomControls(true);

        binding.webView.getSettings().setDisplayZoomControls(false);

        // The header map is empty unless the origin check above matched.
        binding.webView.loadUrl(article.status, httpHeaders);

        return binding.container;
    }

    // Inflates the layout and binds its views; a missing view is reported by its resource name.
    private WebEmbedBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_news_article, container, false);
        int missingId = R.id.lav;
        View lav = root.findViewById(R.id.lav);
        if (lav != null) {
            LottieAnimationView animationView = (LottieAnimationView) lav;
            AnimationBinding animation = new AnimationBinding(animationView, animationView);
            WebView webView = root.findViewById(R.id.webview);
            if (webView != null) {
                return new WebEmbedBinding((FrameLayout) root, animation, webView);
            }
            missingId = R.id.webview;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Destroyed before super while the binding still references it, which releases the WebView
        // when the fragment's view goes away.
        binding.webView.destroy();

        super.onDestroyView();
    }

    @Override
    public TabPageListener getAccount() {
        // Both views are hidden so that neither the page nor the animation shows while the
        // activity leaves.
        binding.animation.animation.setVisibility(View.GONE);

        binding.webView.setVisibility(View.GONE);

        return null;
    }
}
