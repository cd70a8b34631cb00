package unnamed;

/** Told the result of a debug login. */
public interface SimulateCallback {
    void onResult(String data);
}
