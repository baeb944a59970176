/*
 * Builds the sheet from a data binding whose presenter is this fragment, fills its list once from
 * the server table, and routes row taps back here. A tap stores the chosen server as the last
 * profile, closes the sheet, and then asks the hosting MainActivity to connect, so the connect
 * step finds the new profile. The static helpers set a row's flag and arrow images.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.AppHolder;
import app.binding.ListItemBindingImpl;
import app.binding.ServerSheetBinding;
import app.settings.ServerConfig;
import attrs.ProfileHelper;
import de.blinkt.openvpn.activities.MainActivity;
import dev.darwinsoft.marsvpn.R;
import util.FlagLoader;
import util.TextHelper;
import vpn.ProfileManager;

/**
 * Bottom sheet listing every stored server (flag and name); choosing one makes it the current
 * profile and connects it.
 */
public class ListItemPresenter extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ServerSheetBinding binding = DataBindingUtil.inflate(inflater, R.layout.server_list_bottom_sheet, container, false);
        binding.setItem(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets one snapshot array of all servers, so servers added or removed later
        // are not shown until the sheet is created again.
        binding.recyclerView.setAdapter(new Rows(AppHolder.database.getServerDao().getAll()));
        return binding.getRoot();
    }

    public String getTitle(ServerConfig item) {
        // A null item yields a null title rather than an exception.
        return item == null ? null : item.getName();
    }

    public void onItemClick(View view, ServerConfig item) {
        // The sheet must be hosted by MainActivity; any other host makes this cast throw
        // ClassCastException.
        MainActivity activity = (MainActivity) requireActivity();
        ProfileManager.setLastProfile(activity, ProfileHelper.toProfile(activity, item));
        dismiss();
        // This runs after the last profile is stored, so the connect uses the server that was just
        // chosen.
        activity.onConnectClicked();
    }

    public void onBackClicked() {
        dismiss();
    }

    public static void applyIcon(ImageView view, ServerConfig item) {
        // No image is shown when the item is null or when FlagLoader has no drawable for its
        // country.
        view.setImageDrawable(item == null ? null : FlagLoader.loadFlag(item.country, view.getContext()));
    }

    /** The row's arrow points toward the end of the line (left in right-to-left layouts). */
    public static void applyArrow(ImageView view, ServerConfig item) {
        // The item is not consulted; only the current locale's direction picks the drawable.
        view.setImageResource(TextHelper.isRtlLayout() ? R.drawable.ic_arrow_left_24dp : R.drawable.ic_arrow_right_24dp);
    }

    private class Rows extends RecyclerView.Adapter<Rows.Row> {
        private final ServerConfig[] servers;

        Rows(ServerConfig[] servers) {
            this.servers = servers;
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            ListItemBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_vpn, parent, false);
            // Every row binding gets the enclosing fragment as its presenter, so row events reach
            // this fragment's methods.
            binding.setPresenter(ListItemPresenter.this);
            return new Row(binding);
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            row.binding.setItem(servers[position]);
            // This applies the new item at once rather than on the next frame, so a recycled row
            // shows its new server as soon as it is bound.
            row.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return servers.length;
        }

        class Row extends RecyclerView.ViewHolder {
            final ListItemBindingImpl binding;

            Row(ListItemBindingImpl binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
