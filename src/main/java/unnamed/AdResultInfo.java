package unnamed;

/** An ad result delivered to {@link AdResultCallback}. */
public class AdResultInfo {
}
