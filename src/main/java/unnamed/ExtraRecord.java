package unnamed;

import androidx.annotation.NonNull;

/** An extra record sent among the items of an upload batch. */
public class ExtraRecord extends BaseRecord {

    @NonNull
    @Override
    public String getTableName() {
        return "extras";
    }
}
