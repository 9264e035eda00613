/*
 * Inflates a picker layout into itself and wires its RecyclerView to scroll horizontally through a
 * ValuePickerAdapter with a CenterLayoutManager. The adapter and layout manager stay in public
 * fields so callers can drive them.
 */
package com.gallelix.nuggetgameandroid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ValuePickerAdapter;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.utils.CenterLayoutManager;

public class NumberPickerView extends LinearLayout {

    public ValuePickerAdapter adapter;
    public RecyclerView recyclerView;
    public CenterLayoutManager layoutManager;
    public Context context;
    public ImageView triangleView;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_number_picker, this, true);

        recyclerView = findViewById(R.id.recyclerview);
        triangleView = findViewById(R.id.triangle);
        // A fixed size lets the RecyclerView skip relaying out itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);

        layoutManager = new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false);
        adapter = new ValuePickerAdapter();

        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, item changes show at once without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }
}
