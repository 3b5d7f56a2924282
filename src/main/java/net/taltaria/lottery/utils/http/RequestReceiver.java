package net.taltaria.lottery.utils.http;

/**
 * The reply of a request made through {@link ConnectionHelper}, delivered on the main thread.
 * status is 10000 plus the HTTP status (10200 for a good reply with a body), or 10000 alone when
 * the server could not be reached; requestCode is the caller's own code, handed back unchanged.
 */
public interface RequestReceiver {
    void onResult(int status, int requestCode, String body);
}
