package app.backpress;

import androidx.activity.OnBackPressedDispatcher;

import k.p.k_2;

public interface OnBackPressedOwner extends k_2 {

    /**
     * Implementers supply the dispatcher that back-press callbacks are added to.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
