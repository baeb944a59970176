/*
 * Lists speed-test servers in a RecyclerView. setItems swaps the whole list and redraws every row,
 * and each row binds one SpeedTestData as its model. The shared SpeedTestActivity is bound once
 * per row view, when that view is created.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import api.SpeedTestData;
import app.binding.SpeedTestBindingImpl;
import de.blinkt.openvpn.activities.SpeedTestActivity;

import java.util.ArrayList;

/** Rows of speed-test servers; a tapped row opens the server's page through the activity. */
public class SpeedTestServerAdapter extends RecyclerView.Adapter<SpeedTestServerAdapter.Holder> {

    private ArrayList<SpeedTestData> items;
    private final int layoutId;
    private final SpeedTestActivity activity;

    public SpeedTestServerAdapter(ArrayList<SpeedTestData> items, int layoutId, SpeedTestActivity activity) {
        this.items = items;
        this.layoutId = layoutId;
        this.activity = activity;
    }

    /**
     * Accepts null, which shows an empty list because getItemCount then returns 0;
     * notifyDataSetChanged rebinds every row, with no item animations.
     */
    public void setItems(ArrayList<SpeedTestData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SpeedTestBindingImpl binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        // The activity is the same for every row, so it is set once here and onBindViewHolder only
        // changes the model, which is all a recycled row needs.
        binding.setActivity(activity);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setModel(items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // items is null if the constructor or setItems was given null.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final SpeedTestBindingImpl binding;

        Holder(SpeedTestBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
