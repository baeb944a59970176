/*
 * Builds the Retrofit client for the app's two endpoints, parsing JSON replies with Gson.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import response.IpInfoResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's API. Its address is the one setting, the system property {@code api.base.url}; without
 * it the API server on this machine's loopback port 8089 is used.
 */
public class ApiClient {

    public interface Service {
        @GET("ipinfo")
        Call<IpInfoResponse> fetchIpInfo();

        /**
         * A null list argument drops the query parameter from the request.
         */
        @GET("speedtest/servers")
        Call<ArrayList<SpeedTestData>> getSpeedTestServers(@Query("list") String list);
    }

    /**
     * A new Retrofit instance and service proxy are made on every call, with nothing cached. The
     * base URL must end in '/', and the relative paths above resolve against it.
     */
    public static Service getService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://localhost:8089/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Replies reach the screens on the main thread, which their callbacks update.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(Service.class);
    }
}
