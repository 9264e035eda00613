/*
 * Combines a lifecycle owner with access to a dispatcher for back-press callbacks.
 */
package app.backpress;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

public interface OnBackPressedOwner extends LifecycleOwner {

    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
