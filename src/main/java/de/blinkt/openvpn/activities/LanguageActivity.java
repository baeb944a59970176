/*
 * Lists a fixed set of app languages and applies the one the user picks. The layout binds each row
 * to getCheckVisibility and getTextColor, which mark the row whose code matches the language of
 * the current locale. Picking a row passes its code to setLanguage and closes the screen.
 */
package de.blinkt.openvpn.activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LanguageBinding;

import base.BaseActivity;

import dev.darwinsoft.marsvpn.R;

import model.Language;

import java.util.ArrayList;

import adapter.LanguageAdapter;

public class LanguageActivity extends BaseActivity {

    private LanguageBinding binding;
    private LanguageAdapter adapter;

    public void close() {
        finish();
    }

    public void onLanguageSelected(Language language) {
        setLanguage(language.code);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.language_activity);
        binding.setActivity(this);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The list is built only once for each activity instance; later calls keep the existing
        // adapter.
        if (adapter == null) {
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new LanguageAdapter(buildLanguageList(), R.layout.item_language, this);
            recyclerView.setAdapter(adapter);
        }
    }

    private ArrayList<Language> buildLanguageList() {
        // Rows appear in the order they are added. Each code is a two-letter language code, so it
        // can be compared with Locale.getLanguage().
        ArrayList<Language> languages = new ArrayList<>();
        languages.add(new Language("English", "en"));
        languages.add(new Language("العربية", "ar"));
        languages.add(new Language("فارسی", "fa"));
        languages.add(new Language("Italiano", "it"));
        languages.add(new Language("Россия", "ru"));
        languages.add(new Language("Português", "pt"));
        languages.add(new Language("中文", "zh"));
        return languages;
    }

    public int getCheckVisibility(Language language) {
        // For example, with a current locale of "fa_IR", getLanguage() returns "fa", so only the
        // Persian row shows its check mark.
        return language.getCode().equalsIgnoreCase(getCurrentLocale().getLanguage()) ? View.VISIBLE : View.GONE;
    }

    public int getTextColor(Language language) {
        // Both colours are looked up on each call, and the green one is used only for the language
        // that matches the current locale.
        int activeColor = ContextCompat.getColor(this, R.color.green);
        int inactiveColor = ContextCompat.getColor(this, R.color.text);
        return language.getCode().equalsIgnoreCase(getCurrentLocale().getLanguage()) ? activeColor : inactiveColor;
    }

}
