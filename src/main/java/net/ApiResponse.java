/*
 * Wraps a Retrofit Response and exposes only its body, delegating on every call so nothing is
 * cached.
 */
package net;

import retrofit2.Response;

/** A reply from the app's API; {@link #body()} is the parsed body (null unless it succeeded). */
public class ApiResponse<T> {
    private final Response<T> response;

    public ApiResponse(Response<T> response) {
        this.response = response;
    }

    public T body() {
        return response.body();
    }
}
