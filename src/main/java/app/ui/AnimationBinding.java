/*
 * Wraps a Lottie animation view for other bindings; only the second constructor argument is kept.
 */
package app.ui;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationBinding {
  public final LottieAnimationView animation;

  public AnimationBinding(LottieAnimationView placeholder, LottieAnimationView animation) {
    this.animation = animation;
  }
}
