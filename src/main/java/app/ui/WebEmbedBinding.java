package app.ui;

import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Groups a frame container with its loading animation and web view.
 */
public final class WebEmbedBinding {
  /**
   * The web container.
   */
  public final FrameLayout container;

  /**
   * The loading animation.
   */
  public final AnimationBinding animation;

  /**
   * The embedded web view.
   */
  public final WebView webView;

  public WebEmbedBinding(FrameLayout container, AnimationBinding animation, WebView webView) {
    this.container = container;
    this.animation = animation;
    this.webView = webView;
  }
}
