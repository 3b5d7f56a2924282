package net.taltaria.lottery.utils.http;

/**
 * Tells a list's replies apart by the reload they belong to: {@link #next()} starts a new reload
 * (a lottery or type switch), and a receiver wrapped by {@link #current} hands on a reply only
 * when no reload has started since its request was sent.
 */
public class ReplyGeneration {
    private int generation = 0;

    public void next() {
        generation++;
    }

    public RequestReceiver current(final RequestReceiver receiver) {
        final int sent = generation;
        return new RequestReceiver() {
            @Override
            public void onResult(int status, int requestCode, String body) {
                if (sent == generation) {
                    receiver.onResult(status, requestCode, body);
                }
            }
        };
    }
}
