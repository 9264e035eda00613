/*
 * Base for builders that keeps a Context and its resources' display metrics, and hands those
 * metrics to each new font and solid-pen style builder it creates.
 */
package com.ixvevio.extensions.builders.base;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class IxveVioBuilderBase {

    public final Context context;
    public final DisplayMetrics displayMetrics;

    /**
     * The context must be non-null, because the constructor reads its display metrics right away.
     */
    public IxveVioBuilderBase(Context context) {
        this.context = context;
        this.displayMetrics = this.context.getResources().getDisplayMetrics();
    }

    public FontStyleBuilder newFont() {
        return new FontStyleBuilder(displayMetrics);
    }

    public PenStyleBuilder.SolidPenStyleBuilder newPen() {
        return new PenStyleBuilder.SolidPenStyleBuilder(this.displayMetrics);
    }
}
