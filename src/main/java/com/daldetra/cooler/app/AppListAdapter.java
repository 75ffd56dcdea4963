/*
 * Adapts a list of AppItem rows to a RecyclerView, inflating item_app for each row and filling its
 * icon, name and check box. The tick state is not kept in the items but in the static
 * SeleccionApps_activity.selectedStates list, indexed by adapter position, so that list needs at
 * least as many entries as there are items for get and set to succeed. Binding copies the stored
 * flag into the box, and the box's listener writes each change back.
 */
package com.daldetra.cooler.app;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each app with its icon, its name and a tick box. A tick sets the flag at the same index
 * in SeleccionApps_activity.selectedStates.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {

    private List<AppItem> items;
    private Context context;

    /**
     * The list is kept by reference, so the adapter reads whatever the caller's list holds when a
     * row is bound.
     */
    public AppListAdapter(List<AppItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent supply layout params while RecyclerView
        // adds the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AppItem item = items.get(position);
        holder.icon.setImageDrawable(item.icon);
        holder.name.setText(item.name);
        // The listener is cleared first, so showing a recycled row's own flag changes no flag.
        holder.check.setOnCheckedChangeListener(null);
        // Example: after ticking row 0 the flags are [true, false]; rebinding this holder to
        // position 1 shows an empty box, and binding it back to 0 shows the tick again.
        holder.check.setChecked(SeleccionApps_activity.selectedStates.get(position));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read from the holder when the click happens, not taken from the
                // bind-time parameter, so a holder rebound to another row writes that row's flag.
                SeleccionApps_activity.selectedStates.set(holder.getAdapterPosition(), isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        CheckBox check;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            check = itemView.findViewById(R.id.check);
        }
    }
}
