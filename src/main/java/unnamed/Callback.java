package unnamed;

/** Outcome of a report: {@code onError} codes 3 (ids missing), 4 (too soon), otherwise the HTTP status or -1. */
public interface Callback {
    void onSuccess();

    void onError(int code);
}
