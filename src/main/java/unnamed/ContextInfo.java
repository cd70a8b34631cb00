package unnamed;

import java.util.UUID;

/** The context of one ad load: the request it belongs to and its own id. */
public class ContextInfo {
    private final String contextId = UUID.randomUUID().toString();
    private String requestId;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getContextId() {
        return contextId;
    }
}
