/*
 * A text header that carries a sort field, a sort order and a selected flag, which other code
 * reads and sets.
 */
package com.gallelix.nuggetgameandroid.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.model.TransactionFilter;

public class TransactionHeaderView extends AppCompatTextView {

    public TransactionFilter.SortField type;
    public TransactionFilter.SortOrder sort;
    public boolean selected;

    public TransactionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransactionFilter.SortOrder getSort() {
        return sort;
    }

    public TransactionFilter.SortField getType() {
        return type;
    }

    /**
     * isSelected and setSelected use this class's own field and never call super. The view's
     * built-in selected state, and any selector drawable that relies on it, is left unchanged.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSort(TransactionFilter.SortOrder sort) {
        this.sort = sort;
    }

    public void setType(TransactionFilter.SortField type) {
        this.type = type;
    }
}
