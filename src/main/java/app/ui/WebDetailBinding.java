/*
 * Holds a web screen's root, loading animation binding, title, toolbar and WebView, each set once
 * from the constructor. The container layout argument gets no field.
 */
package app.ui;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class WebDetailBinding {
  public final LinearLayout root;

  public final AnimationBinding animation;

  public final TextView title;

  public final Toolbar toolbar;

  public final WebView webView;

  public WebDetailBinding(LinearLayout root, AnimationBinding animation, LinearLayout container,
      TextView title, Toolbar toolbar, WebView webView) {
    this.root = root;
    this.animation = animation;
    this.title = title;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
