/*
 * Reports taps on RecyclerView rows: addTo registers a child-attach listener that gives each row
 * attached afterwards its own click listener, and every click looks up that row's adapter position
 * and hands it to whatever listener is set at that moment.
 */
package it.evtevan.miocpm.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row clicks for a RecyclerView: each row's click is reported with its adapter position.
 */
public class ItemClickSupport {
    /**
     * Read at click time, so it may be set or swapped after addTo; while it is null, clicks do
     * nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private ItemClickSupport(final RecyclerView recyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position is taken on each click, so it follows moves; it is
                            // RecyclerView.NO_POSITION (-1) when the row maps to no adapter item.
                            listener.onItemClicked(recyclerView, recyclerView.getChildAdapterPosition(v), v);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        return new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
