package unnamed;

import androidx.annotation.NonNull;

/** A log record sent in the logs array of an upload batch. */
public class LogRecord extends BaseRecord {

    @NonNull
    @Override
    public String getTableName() {
        return "logs";
    }
}
