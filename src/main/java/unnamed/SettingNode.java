/*
 * Resolves setting values through a chain of nodes linked by parent. Each typed resolveX method
 * wraps one Resolver that reads this node's stored default through getString or getStringArray,
 * tests whether a value is usable, recurses into the parent's matching method, and writes back
 * through putString or putStringArray. The generic resolve walks up to the root, where the final
 * value is chosen. On the way back down, each node persists the result when it differs from its
 * own stored default. Subclasses supply storage through the four abstract accessors, and
 * setHandler and removeKey forward up the same chain.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

public abstract class SettingNode {
    /**
     * Next node toward the root; null marks the root, where resolve decides the value instead of
     * delegating.
     */
    public SettingNode parent;
    public Handler handler;

    /**
     * Recurses to the root before assigning locally, so after the call every node from here upward
     * holds the same handler.
     */
    public void setHandler(Handler handler) {
        if (parent != null) {
            parent.setHandler(handler);
        }
        this.handler = handler;
    }

    // Picks the effective value (falling back to the stored default), lets the parent chain
    // decide when present, and persists the result when it differs from what is stored.
    public final <T> T resolve(T value, T state, Resolver<T> resolver) {
        // A missing resolver fails before any storage is read or written.
        if (resolver == null) throw new IllegalArgumentException(StringDecoder.decode(""));
        SettingNode parent = this.parent;
        // The default is this node's own stored value, so each level of the chain compares against
        // its own storage.
        T dflt = resolver.getDefault();
        boolean usable = resolver.isUsable(value);
        boolean defaultUsable = resolver.isUsable(dflt);
        // Example: an empty value with a usable stored default becomes that default before it is
        // sent to the parent or chosen at the root.
        if (!usable && defaultUsable) value = dflt;
        if (parent != null) {
            // merge calls the parent's matching resolveX, which runs resolve again one level up;
            // the result returns only after the root has decided.
            T v = resolver.merge(value, state, parent);
            // Writes to this node only when the merged result differs from what it already stores,
            // so an unchanged value causes no write.
            if (!resolver.isEquivalent(v, dflt)) resolver.persist(v);
            return v;
        } else {
            // At the root, state is replaced by value whenever the value or the stored default
            // passed isUsable; otherwise the caller's state is kept.
            if (usable || defaultUsable) state = value;
            // Root cases: a usable value is returned, and persisted only if it differs from the
            // stored default. An unusable value with a usable default returns the default without
            // writing. When both are unusable, state is returned and is persisted only if state
            // itself is usable.
            if (((usable || defaultUsable) || !resolver.isUsable(state)) && (!usable || resolver.isEquivalent(state, dflt))) {
                return state;
            }
            resolver.persist(state);
            return state;
        }
    }

    /**
     * Strategy for one setting: where its default comes from, what counts as set, how to defer to
     * the parent, how two values compare and where the result is stored.
     */
    public interface Resolver<L> {
        L getDefault();

        boolean isUsable(L value);

        L merge(L value, L state, SettingNode parent);

        boolean isEquivalent(L a, L b);

        void persist(L value);
    }

    public String resolveString(String value, String state) {
        return resolve(value, state, new Resolver<String>() {
            @Override
            public String getDefault() {
                return getString(StringDecoder.decode(""));
            }

            @Override
            public boolean isUsable(String value) {
                // Only values accepted by ViewUtils.isHexIdentifier count as set; anything else
                // falls back to the stored default.
                return ViewUtils.isHexIdentifier(value);
            }

            @Override
            public String merge(String value, String state, SettingNode parent) {
                return parent != null ? parent.resolveString(value, state) : value;
            }

            @Override
            public boolean isEquivalent(String a, String b) {
                return ViewUtils.stringsEqualOrBothEmpty(a, b);
            }

            @Override
            public void persist(String value) {
                putString(StringDecoder.decode(""), value);
            }
        });
    }

    public abstract String getString(String key);

    public abstract void putString(String key, String value);

    public String resolveNonEmptyString(String value, String state) {
        return resolve(value, state, new Resolver<String>() {
            @Override
            public String getDefault() {
                return getString(StringDecoder.decode(""));
            }

            @Override
            public boolean isUsable(String value) {
                // Any non-empty text is usable, unlike the identifier checks in the sibling
                // resolvers.
                return !TextUtils.isEmpty(value);
            }

            @Override
            public String merge(String value, String state, SettingNode parent) {
                return parent != null ? parent.resolveNonEmptyString(value, state) : value;
            }

            @Override
            public boolean isEquivalent(String a, String b) {
                return ViewUtils.stringsEqualOrBothEmpty(a, b);
            }

            @Override
            public void persist(String value) {
                putString(StringDecoder.decode(""), value);
            }
        });
    }

    public String resolveValidIdString(String value, String state) {
        return resolve(value, state, new Resolver<String>() {
            @Override
            public String getDefault() {
                return getString(StringDecoder.decode(""));
            }

            @Override
            public boolean isUsable(String value) {
                // Usable only when ViewUtils.isValidId accepts the value.
                return ViewUtils.isValidId(value);
            }

            @Override
            public String merge(String value, String state, SettingNode parent) {
                return parent != null ? parent.resolveValidIdString(value, state) : value;
            }

            @Override
            public boolean isEquivalent(String a, String b) {
                return ViewUtils.stringsEqualOrBothEmpty(a, b);
            }

            @Override
            public void persist(String value) {
                putString(StringDecoder.decode(""), value);
            }
        });
    }

    public String resolveNonBlankString(String value, String state) {
        return resolve(value, state, new Resolver<String>() {
            @Override
            public String getDefault() {
                return getString(StringDecoder.decode(""));
            }

            @Override
            public boolean isUsable(String value) {
                // Both empty text and text equal to the decoded constant count as unset.
                return !(TextUtils.isEmpty(value) || TextUtils.equals(value, StringDecoder.decode("")));
            }

            @Override
            public String merge(String value, String state, SettingNode parent) {
                return parent != null ? parent.resolveNonBlankString(value, state) : value;
            }

            @Override
            public boolean isEquivalent(String a, String b) {
                return ViewUtils.stringsEqualOrBothEmpty(a, b);
            }

            @Override
            public void persist(String value) {
                putString(StringDecoder.decode(""), value);
            }
        });
    }

    public String getStringOrNull(String value, String state) {
        return resolve(value, state, new Resolver<String>() {
            @Override
            public String getDefault() {
                return getString(StringDecoder.decode(""));
            }

            @Override
            public boolean isUsable(String value) {
                return ViewUtils.isHexIdentifier(value);
            }

            @Override
            public String merge(String value, String state, SettingNode parent) {
                // Recurses into the parent's getStringOrNull, so the whole chain uses the same
                // resolver rules.
                return parent != null ? parent.getStringOrNull(value, state) : value;
            }

            @Override
            public boolean isEquivalent(String a, String b) {
                return ViewUtils.stringsEqualOrBothEmpty(a, b);
            }

            @Override
            public void persist(String value) {
                putString(StringDecoder.decode(""), value);
            }
        });
    }

    public String resolveIdentifierString(String value, String state) {
        return resolve(value, state, new Resolver<String>() {
            @Override
            public String getDefault() {
                return getString(StringDecoder.decode(""));
            }

            @Override
            public boolean isUsable(String value) {
                return ViewUtils.isHexIdentifier(value);
            }

            @Override
            public String merge(String value, String state, SettingNode parent) {
                return parent != null ? parent.resolveIdentifierString(value, state) : value;
            }

            @Override
            public boolean isEquivalent(String a, String b) {
                return ViewUtils.stringsEqualOrBothEmpty(a, b);
            }

            @Override
            public void persist(String value) {
                putString(StringDecoder.decode(""), value);
            }
        });
    }

    public String[] resolveStringArray(String[] values, String[] state) {
        return resolve(values, state, new Resolver<String[]>() {
            @Override
            public String[] getDefault() {
                return getStringArray(StringDecoder.decode(""));
            }

            @Override
            public boolean isUsable(String[] value) {
                // A null or zero-length array counts as unset, so the stored array or the given
                // state is used instead.
                return value != null && value.length > 0;
            }

            @Override
            public String[] merge(String[] value, String[] state, SettingNode parent) {
                return parent != null ? parent.resolveStringArray(value, state) : value;
            }

            @Override
            public boolean isEquivalent(String[] a, String[] b) {
                // The same reference, including both being null, is equal without scanning.
                if (a == b) {
                    return true;
                }

                if ((a == null || b == null) || a.length != b.length) {
                    return false;
                }

                // Order-insensitive multiset match in which each element of b can satisfy only one
                // element of a. Example: {"x","y"} vs {"y","x"} is equal, but {"x","x"} vs
                // {"x","y"} is not, because the second "x" finds its only match already taken.
                boolean[] taken = new boolean[b.length];
                for (String string : a) {
                    boolean found = false;
                    for (int i = 0; i < b.length && !found; i++) {
                        if (!taken[i] && ViewUtils.stringsEqualOrBothEmpty(b[i], string)) {
                            taken[i] = found = true;
                        }
                    }
                    if (found) continue;
                    return false;
                }
                return true;
            }

            @Override
            public void persist(String[] value) {
                putStringArray(StringDecoder.decode(""), value);
            }
        });
    }

    public abstract String[] getStringArray(String key);

    public abstract void putStringArray(String key, String[] values);

    /**
     * The base version removes nothing itself and only forwards the key to each ancestor up to the
     * root.
     */
    public void removeKey(String key) {
        if (parent != null) {
            parent.removeKey(key);
        }
    }
}
