package unnamed;

/** Holds the request type handed to {@link UriUtils#resolve}. */
public interface UriHandler {

    /** A request whose URI is resolved. */
    interface Request {
    }
}
