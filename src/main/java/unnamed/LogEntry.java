/*
 * Holds one mutable log record: level, creation timestamp, tag, message, source, throwable, error
 * code and a tag list, filled either by setters or by Builder, which forwards to those same
 * setters on a single instance. toString, describe and the name lookups read these fields and join
 * them with separator text from StringDecoder.decode, turning null fields into empty text.
 * Timestamps are formatted through a per-thread SimpleDateFormat. Error codes and levels are plain
 * ints, so any value can be stored and the name lookups supply a fallback for values they do not
 * list.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * A single log entry.
 */
public class LogEntry {

    /**
     * Sixteen constants covering each value from 0 through 15; getErrorCodeName has a named case
     * for 1 to 15, and 0 shares the default branch with unknown codes.
     */
    public static class ErrorCode {
        public static final int Code10 = 10;

        public static final int Code1 = 1;
        public static final int Code0 = 0;
        public static final int Code3 = 3;
        public static final int Code8 = 8;
        public static final int Code6 = 6;
        public static final int Code14 = 14;
        public static final int Code4 = 4;
        public static final int Code2 = 2;
        public static final int Code11 = 11;
        public static final int Code13 = 13;
        public static final int Code7 = 7;
        public static final int Code9 = 9;
        public static final int Code12 = 12;
        public static final int Code15 = 15;
        public static final int Code5 = 5;
    }

    /**
     * Six constants covering 0 through 5, each with its own case in levelName.
     */
    public static class Level {
        public static final int Level1 = 1;
        public static final int Level0 = 0;
        public static final int Level3 = 3;
        public static final int Level4 = 4;
        public static final int Level2 = 2;

        public static final int Level5 = 5;
    }

    /**
     * New entries start at Level1 unless level() or setLevel changes it.
     */
    private int level = Level.Level1;

    /**
     * Set when the object is created, so a Builder entry carries the time newBuilder was called
     * unless timestamp() overrides it.
     */
    private long timestamp = System.currentTimeMillis();

    private String tag;

    private String message;

    private String source;

    private Throwable throwable;

    /**
     * Code0 has no case of its own, so a fresh entry's getErrorCodeName returns the default branch
     * text.
     */
    private int errorCode = ErrorCode.Code0;

    /**
     * Stays null until setTags; joinTags treats null and an empty list alike.
     */
    private List<String> tags;

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance, created by
     * initialValue on that thread's first get() and reused afterwards.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        @SuppressLint("SimpleDateFormat")
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(StringDecoder.decode(""));
        }
    };

    /**
     * Keeps null fields from appearing as the text "null" when strings are concatenated.
     */
    private String stringOrEmpty(Object obj) {
        return obj != null ? obj.toString() : "";
    }

    public int getErrorCode() {
        return errorCode;
    }


    /**
     * Returns the same list reference given to setTags, so changes made to that list later also
     * appear in joinTags and toString.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * Gets a new builder.
     *
     * @return New Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Writes the throwable's toString, then each stack frame, with decoded separator text placed
     * before every frame.
     */
    private void appendThrowable(StringBuilder builder, Throwable throwable) {
        builder.append(throwable.toString());
        StackTraceElement[] stackTraceArray = throwable.getStackTrace();
        for (StackTraceElement stackTraceElement : stackTraceArray) {
            builder.append(StringDecoder.decode(""));
            builder.append(String.valueOf(stackTraceElement));
        }
    }

    /**
     * Follows getCause links, appending each throwable outermost first; a null argument yields an
     * empty string.
     */
    private String throwableChain(Throwable throwable) {
        Throwable current = throwable;
        StringBuilder builder = new StringBuilder();
        while (current != null) {
            appendThrowable(builder, current);
            current = current.getCause();
        }
        return builder.toString();
    }

    /**
     * Sets the tag.
     *
     * @param tag The tag.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Sets the throwable.
     *
     * @param throwable The throwable.
     */
    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }


    /**
     * Sets the timestamp.
     *
     * @param timestamp The timestamp.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns a description of this LogEntry.
     *
     * @return A description of this log entry.
     */
    public String describe() {
        // Concatenates level name, source and message with decoded separators; a null source or
        // message contributes empty text.
        return StringDecoder.decode("") + levelName() + StringDecoder.decode("") + stringOrEmpty(source) + StringDecoder.decode("") + stringOrEmpty(message);
    }


    /**
     * Returns the message or an empty string if the message is null.
     *
     * @return The message, or an empty string.
     */
    public String getMessageOrEmpty() {
        return stringOrEmpty(message);
    }

    /**
     * Sets the error code.
     *
     * @param errorCode The error code.
     */
    public void setErrorCode(int errorCode) {
        // Any int is stored; values outside 1 to 15 are named by the default branch of
        // getErrorCodeName.
        this.errorCode = errorCode;
    }

    /**
     * Sets the tags.
     *
     * @param tags The tags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Gets the error code name.
     *
     * @return The error code name.
     */
    public String getErrorCodeName() {
        // Example: errorCode 7 matches the Code7 case, while 0, -1 or 16 all reach default.
        switch (errorCode) {
            case ErrorCode.Code1:
                return StringDecoder.decode("");
            case ErrorCode.Code2:
                return StringDecoder.decode("");
            case ErrorCode.Code3:
                return StringDecoder.decode("");
            case ErrorCode.Code4:
                return StringDecoder.decode("");
            case ErrorCode.Code5:
                return StringDecoder.decode("");
            case ErrorCode.Code6:
                return StringDecoder.decode("");
            case ErrorCode.Code7:
                return StringDecoder.decode("");
            case ErrorCode.Code8:
                return StringDecoder.decode("");
            case ErrorCode.Code9:
                return StringDecoder.decode("");
            case ErrorCode.Code10:
                return StringDecoder.decode("");
            case ErrorCode.Code11:
                return StringDecoder.decode("");
            case ErrorCode.Code12:
                return StringDecoder.decode("");
            case ErrorCode.Code13:
                return StringDecoder.decode("");
            case ErrorCode.Code14:
                return StringDecoder.decode("");
            case ErrorCode.Code15:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");

        }
    }

    /**
     * Gets the message.
     *
     * @return The message.
     */
    public String getMessage() {
        return message;
    }


    /**
     * Sets the message.
     *
     * @param message The message.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Gets the log level.
     *
     * @return The log level.
     */
    public int getLevel() {
        return level;
    }

    /**
     * Formats the timestamp.
     *
     * @return The timestamp.
     */
    public String formatTimestamp() {
        // Only positive values are formatted; after setTimestamp(0) or a negative value the
        // decoded fallback text is returned instead, and the formatter is not touched.
        return timestamp > 0 ? dateFormat.get().format(new Date(timestamp)) : StringDecoder.decode("");
    }


    /**
     * Gets the source.
     *
     * @return The source.
     */
    public String getSource() {
        return source;
    }


    /**
     * Gets the tag.
     *
     * @return The tag.
     */
    public String getTag() {
        return tag;
    }


    /**
     * Gets the timestamp.
     *
     * @return The timestamp.
     */
    public long getTimestamp() {
        return timestamp;
    }


    /**
     * Gets the level name.
     *
     * @return The level name.
     */
    public String levelName() {
        // A level outside 0 to 5, such as 9, returns an empty string instead of throwing.
        switch (level) {
            case Level.Level0:
                return StringDecoder.decode("");
            case Level.Level1:
                return StringDecoder.decode("");
            case Level.Level2:
                return StringDecoder.decode("");
            case Level.Level3:
                return StringDecoder.decode("");
            case Level.Level4:
                return StringDecoder.decode("");
            case Level.Level5:
                return StringDecoder.decode("");
            default:
                return "";
        }
    }


    /**
     * Sets the level.
     *
     * @param level The level.
     */
    public void setLevel(int level) {
        // No range check: any int is accepted and only affects the name levelName returns.
        this.level = level;
    }

    /**
     * Joins the tags.
     *
     * @return The tags joined by a separator.
     */
    public String joinTags() {
        StringBuilder tagsBuilder;
        // Returns early for null or empty, so no StringBuilder is created.
        if (tags == null || tags.size() <= 0) {
            return "";
        }
        tagsBuilder = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            tagsBuilder.append(tags.get(i));
            // The separator is written only between entries: ["a", "b", "c"] gives a, separator,
            // b, separator, c, with no trailing separator.
            if (i < tags.size() - 1) {
                tagsBuilder.append(StringDecoder.decode(""));
            }
        }
        return tagsBuilder.toString();
    }

    /**
     * Gets the throwable.
     *
     * @return The throwable.
     */
    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        // Field order is fixed: timestamp, level name, source, tag, error code name, joined tags,
        // then message, each preceded by its decoded separator.
        String result = StringDecoder.decode("") + formatTimestamp() + StringDecoder.decode("") + levelName() + StringDecoder.decode("") + stringOrEmpty(source) + StringDecoder.decode("") + stringOrEmpty(tag) + StringDecoder.decode("") + getErrorCodeName() + StringDecoder.decode("") +
                joinTags() + StringDecoder.decode("") + stringOrEmpty(message);
        // The cause chain is appended only when a throwable was set.
        if (getThrowable() != null) result += StringDecoder.decode("") + throwableChain(getThrowable());

        return result;
    }

    /**
     * Sets the source.
     *
     * @param source The source.
     */
    public void setSource(String source) {
        this.source = source;
    }

    /** Builds a {@link LogEntry} field by field. */
    public static class Builder {
        /**
         * One LogEntry is created with the Builder and every call mutates it directly.
         */
        private final LogEntry entry = new LogEntry();

        public Builder level(int level) { entry.setLevel(level); return this; }
        public Builder timestamp(long timestamp) { entry.setTimestamp(timestamp); return this; }
        public Builder tag(String tag) { entry.setTag(tag); return this; }
        public Builder message(String message) { entry.setMessage(message); return this; }
        public Builder source(String source) { entry.setSource(source); return this; }
        public Builder throwable(Throwable throwable) { entry.setThrowable(throwable); return this; }
        public Builder errorCode(int errorCode) { entry.setErrorCode(errorCode); return this; }
        public Builder tags(List<String> tags) { entry.setTags(tags); return this; }

        /**
         * Returns that same instance, not a copy, so calling build twice gives one object, and
         * builder calls made after build still change the returned entry.
         */
        public LogEntry build() { return entry; }
    }
}
