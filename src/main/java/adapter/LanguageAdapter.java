/*
 * Feeds a RecyclerView from a fixed list of Language objects. Each row inflates the given layout
 * through data binding. Each bind hands the row its Language and the one LanguageActivity, so the
 * layout's expressions reach the screen for state and clicks.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLanguageBinding;

import de.blinkt.openvpn.activities.LanguageActivity;

import model.Language;

import java.util.ArrayList;

/**
 * Rows of the language list, each bound to its language and to the screen, which gives the check
 * mark, the colour and the tap.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    /**
     * The caller's list itself is held, so later edits to it appear only after the adapter is
     * notified.
     */
    private final ArrayList<Language> languages;
    private final int layoutId;
    private final LanguageActivity activity;

    public LanguageAdapter(ArrayList<Language> languages, int layoutId, LanguageActivity activity) {
        this.languages = languages;
        this.layoutId = layoutId;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the row XML's layout params apply.
        ItemLanguageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setLanguage(languages.get(position));
        holder.binding.setActivity(activity);
        // Applies the new values now rather than on the next frame, so a recycled row never draws
        // the previous language.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemLanguageBinding binding;

        Holder(ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
