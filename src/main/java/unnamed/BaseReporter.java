package unnamed;

import android.content.Context;

/** Base of the reporters that talk to the config server; {@link #extra()} is the extra data a report carries. */
public abstract class BaseReporter {

    protected BaseReporter(Context context) {
    }

    public abstract String extra();
}
