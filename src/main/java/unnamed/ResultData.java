package unnamed;

/** What an {@link ActivityResultListener} hands back. */
public class ResultData {
}
