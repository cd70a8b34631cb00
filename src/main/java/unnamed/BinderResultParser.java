/*
 * Sends two binder transactions with one request parcel, reading a string and then an int (nonzero
 * counts as true), logs both with the checker's name and returns them as a pair.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.util.Pair;

/** Reads the vendor id (transaction 1) and its enabled flag (transaction 2) from the provider's binder. */
public class BinderResultParser implements ServiceBinder.Parser<Pair<String, Boolean>> {

    private final InstalledAppChecker checker;

    public BinderResultParser(InstalledAppChecker checker) {
        this.checker = checker;
    }

    @Override
    public Pair<String, Boolean> parse(IBinder binder) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(StringDecoder.decode(""));
            binder.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the payload is
            // read.
            reply.readException();
            String id = reply.readString();
            // Rewinding and emptying the reply lets the second transaction reuse it.
            reply.setDataPosition(0);
            reply.setDataSize(0);
            binder.transact(2, data, reply, 0);
            reply.readException();
            boolean enabled = reply.readInt() != 0;
            LoggerFactory.getLogger().log(1, checker.getName(), id, enabled);
            return new Pair<>(id, enabled);
        } finally {
            // Both parcels go back to the pool even when a transaction throws.
            data.recycle();
            reply.recycle();
        }
    }
}
