/*
 * Builders collect field numbers and values in a LinkedHashMap. encode writes String values as
 * length-delimited strings and nested messages as their own encoded bytes, and skips any other
 * value, null included.
 */
package sdk_event;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the outside conversion SDK's generated protobuf messages (User, Header, Event): the members
 * ConversionReporter calls, written by hand; protobuf-java encodes the wire format. Unset strings are left out.
 */
public final class Pb {

    private static byte[] encode(Map<Integer, Object> fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Fields go out in the order their setters were called, unlike generated protobuf code,
        // which writes them by field number. A null setter argument is stored and then skipped
        // here, where generated setters throw NullPointerException.
        for (Map.Entry<Integer, Object> f : fields.entrySet()) {
            Object v = f.getValue();
            if (v instanceof String) {
                out.writeString(f.getKey(), (String) v);
            } else if (v instanceof Message) {
                out.writeBytes(f.getKey(), ByteString.copyFrom(((Message) v).toByteArray()));
            }
        }
        out.flush();
        return bytes.toByteArray();
    }

    abstract static class Message {
        final Map<Integer, Object> fields;

        Message(Map<Integer, Object> fields) {
            this.fields = new LinkedHashMap<>(fields);
        }

        public byte[] toByteArray() throws IOException {
            return encode(fields);
        }

        public void writeTo(OutputStream os) throws IOException {
            os.write(toByteArray());
        }
    }

    public static final class User extends Message {
        User(Map<Integer, Object> fields) {
            super(fields);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final Map<Integer, Object> fields = new LinkedHashMap<>();

            public Builder setUserId(String v) {
                fields.put(1, v);
                return this;
            }

            public User build() {
                return new User(fields);
            }
        }
    }

    public static final class Header extends Message {
        Header(Map<Integer, Object> fields) {
            super(fields);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final Map<Integer, Object> fields = new LinkedHashMap<>();

            private Builder set(int field, String v) {
                fields.put(field, v);
                return this;
            }

            public Builder setPackageName(String v) { return set(1, v); }
            public Builder setClientAnpi(String v) { return set(2, v); }
            public Builder setClickId(String v) { return set(3, v); }
            public Builder setSdkVersion(String v) { return set(4, v); }
            public Builder setDid(String v) { return set(5, v); }
            public Builder setOpenUdid(String v) { return set(6, v); }
            public Builder setCustomTag(String v) { return set(7, v); }
            public Builder setFixedValue(String v) { return set(8, v); }
            public Builder setWzClickId(String v) { return set(9, v); }
            public Builder setBdClickId(String v) { return set(10, v); }
            public Builder setMsClickId(String v) { return set(11, v); }

            public Header build() {
                return new Header(fields);
            }
        }
    }

    public static final class Event extends Message {
        Event(Map<Integer, Object> fields) {
            super(fields);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final Map<Integer, Object> fields = new LinkedHashMap<>();

            public Builder setName(String v) { fields.put(1, v); return this; }
            public Builder setUser(User v) { fields.put(2, v); return this; }
            public Builder setHeader(Header v) { fields.put(3, v); return this; }
            public Builder setTime(String v) { fields.put(4, v); return this; }

            public Event build() {
                return new Event(fields);
            }
        }
    }
}
