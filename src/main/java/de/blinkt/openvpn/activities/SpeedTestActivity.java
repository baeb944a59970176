/*
 * Fetches the list of speed test servers from the API and shows it in a RecyclerView, switching
 * the screen between loading, error and list states through setState. fetchServers sends every API
 * error callback to onFailure, which repeats the request once with retry set before showing an
 * error message. startTest resets the screen to loading and runs the same path again. openPage
 * opens a link in WebViewActivity using the extras that activity reads.
 */
package de.blinkt.openvpn.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SpeedTestServerAdapter;

import api.ApiCallback;
import api.ApiClient;
import api.SpeedTestData;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.SpeedTestActivityBinding;

import errors.ApiError;

import net.ApiResponse;

import app.settings.SettingsHelper;

import app.AdManager;
import app.AppHolder;

import dev.darwinsoft.marsvpn.R;

import java.io.IOException;
import java.util.ArrayList;

public class SpeedTestActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private SpeedTestServerAdapter adapter;
    private ArrayList<SpeedTestData> servers;
    /**
     * Always this activity; handed to the adapter.
     */
    private SpeedTestActivity owner;

    private SpeedTestActivityBinding binding;
    private AdManager adManager;

    /**
     * Loads the server list; on failure it tries once more with {@code retry} set.
     */
    private void fetchServers(final boolean retry) {
        // The retry flag goes through SettingsHelper to produce the request argument.
        ApiClient.getService().getSpeedTestServers(SettingsHelper.getSettingOrDefaultB(AppHolder.database, retry)).enqueue(new ApiCallback<ArrayList<SpeedTestData>>() {
            @Override
            public void onUnauthorized(ApiResponse<?> response) {
                // Every error kind is passed to onFailure with a blank IOException, so all
                // failures take the same retry path.
                onFailure(new IOException());
            }

            @Override
            public void onServerError(ApiResponse<?> response) {
                onFailure(new IOException());
            }

            @Override
            public void onClientError(ApiResponse<?> response, ApiError error) {
                onFailure(new IOException());
            }

            @Override
            public void onNetworkError(IOException error) {
                onFailure(new IOException());
            }

            @Override
            public void onFailure(Throwable throwable) {
                // At most two attempts per start: the first failure fetches again with retry true,
                // and the second shows state 1 with the message.
                if (retry) {
                    setState(1, "Problem, please try again.");
                } else {
                    fetchServers(true);
                }
            }

            @Override
            public void onSuccess(ApiResponse<ArrayList<SpeedTestData>> response) {
                // The list state is shown before the body is checked; a null body then goes
                // through onFailure, which either retries or switches to the error state.
                setState(2, "");
                if (response.body() != null) {
                    setupList();
                    adapter.setItems(response.body());
                } else {
                    onFailure(new IOException());
                }
            }
        });
    }

    private void setupList() {
        // The layout manager and adapter are created on the first success only; later results just
        // replace the items.
        if (adapter == null) {
            recyclerView = binding.historyList;
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            adapter = new SpeedTestServerAdapter(servers, R.layout.item_speed_test_server, owner);
            recyclerView.setAdapter(adapter);
        }
    }

    public void close() {
        finish();
    }

    public void startTest() {
        // Hides the list and start button while the request runs.
        setState(0, "");
        fetchServers(false);
    }

    public void openPage(String title, String link) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // These keys match the "name" and "url" extras that WebViewActivity reads.
        intent.putExtra("name", title);
        intent.putExtra("url", link);
        startActivity(intent);
    }

    void setState(int state, String msg) {
        // 0 is loading, 1 shows msg in the results area, 2 shows the list and start button; any
        // other value leaves visibility unchanged.
        switch (state) {
            case 0:
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.resultsLayout.setVisibility(View.GONE);
                binding.historyList.setVisibility(View.GONE);
                binding.startButton.setVisibility(View.GONE);
                break;
            case 1:
                binding.progressBar.setVisibility(View.GONE);
                binding.resultsLayout.setVisibility(View.VISIBLE);
                binding.historyList.setVisibility(View.GONE);
                binding.startButton.setVisibility(View.GONE);
                binding.downloadText.setText(msg);
                break;
            case 2:
                binding.progressBar.setVisibility(View.GONE);
                binding.resultsLayout.setVisibility(View.GONE);
                binding.historyList.setVisibility(View.VISIBLE);
                binding.startButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.speed_test_activity);
        binding.setActivity(this);
        owner = this;
        // The first fetch starts without setState(0), so the screen begins with the visibility the
        // layout defines.
        fetchServers(false);

        adManager = AdManager.getInstance(getApplicationContext());
        adManager.attachBanner(this, binding.root);
    }
}
