/*
 * Adapts Retrofit's two-way Callback into six outcome hooks that a subclass fills in. onResponse
 * splits HTTP replies by status code and onFailure splits transport failures. Each path calls
 * exactly one hook.
 */
package api;

import java.io.IOException;
import java.net.HttpURLConnection;

import errors.ApiError;
import net.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/** Sorts a Retrofit reply by its status into success, 401, other 4xx, 5xx, network and other failures. */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuccess(ApiResponse<T> response);

    public abstract void onUnauthorized(ApiResponse<?> response);

    public abstract void onClientError(ApiResponse<?> response, ApiError error);

    public abstract void onServerError(ApiResponse<?> response);

    public abstract void onNetworkError(IOException error);

    public abstract void onFailure(Throwable throwable);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        int code = response.code();
        // isSuccessful covers 2xx and is tested first; 401 is tested before the general 4xx range,
        // so a 401 never reaches onClientError.
        if (response.isSuccessful()) {
            onSuccess(new ApiResponse<>(response));
        } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            onUnauthorized(new ApiResponse<>(response));
        } else if (code >= 400 && code < 500) {
            // The ApiError here is built fresh, not read from the response body.
            onClientError(new ApiResponse<>(response), new ApiError());
        } else if (code >= 500) {
            onServerError(new ApiResponse<>(response));
        } else {
            // Codes below 200 and 3xx replies that were not followed end here, e.g. a 304, wrapped
            // as an HttpException.
            onFailure(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // An IOException means the exchange did not complete, such as a timeout or a dropped
        // connection; the else branch calls the one-argument onFailure, not this method again.
        if (t instanceof IOException) {
            onNetworkError((IOException) t);
        } else {
            onFailure(t);
        }
    }
}
