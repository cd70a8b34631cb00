package unnamed;

public interface AdResultCallback extends AdListener {
    void onResult(AdInfo2 result);
}
