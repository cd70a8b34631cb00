/*
 * Computes git attributes for the current TreeWalk entry. The constructor takes the info and
 * global attribute nodes from the walk's provider and finds the root node. It then builds a macro
 * table from rules whose pattern starts with a macro prefix, plus one built-in entry. resolve
 * applies the info node first, then the per-directory nodes from the entry's own level up to the
 * root, then the global node. Because applyAttribute ignores keys that are already set, earlier
 * sources win. Macros expand recursively, and UNSPECIFIED results are removed before the result is
 * returned.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.attributes.Attribute;
import org.eclipse.jgit.attributes.Attributes;
import org.eclipse.jgit.attributes.AttributesNode;
import org.eclipse.jgit.attributes.AttributesNodeProvider;
import org.eclipse.jgit.attributes.AttributesRule;
import org.eclipse.jgit.dircache.DirCacheIterator;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.treewalk.AbstractTreeIterator;
import org.eclipse.jgit.treewalk.CanonicalTreeParser;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;

public class TreeAttributeResolver {

    public TreeAttributeResolver(TreeWalk walk) throws IOException {
        this.walk = walk;
        final AttributesNodeProvider nodeProvider = walk.getAttributesNodeProvider();
        infoNode = nodeProvider != null ? nodeProvider.getInfoAttributesNode() : null;
        globalNode = nodeProvider != null ? nodeProvider.getGlobalAttributesNode() : null;
        // The root node is looked up from the topmost iterator of each tree type, so it is found
        // even when the walk is deep.
        AttributesNode rootNode = findNode(walk,
                findRoot(walk.getTree(WorkingTreeIterator.class)),
                findRoot(walk.getTree(DirCacheIterator.class)),
                findRoot(walk.getTree(CanonicalTreeParser.class)));
        macroExpansions.put(StringDecoder.decode(""), ROOT_ATTRIBUTES);
        // Nodes are read global, then root, then info. A later definition of the same macro name
        // replaces an earlier one, so info beats root, root beats global, and all of them beat the
        // built-in entry.
        for (AttributesNode node : new AttributesNode[] { globalNode, rootNode,
                infoNode })
            if (node != null)
                for (AttributesRule rule : node.getRules()) {
                    String pattern = rule.getPattern();
                    // Only rules whose pattern starts with the macro prefix define macros. The
                    // macro name is the rest of the pattern, trimmed.
                    if (pattern.startsWith(StringDecoder.decode("")))
                        macroExpansions.put(
                                pattern.substring(StringDecoder.decode("").length()).trim(),
                                rule.getAttributes());
                }
    }

    private final TreeWalk walk;

    private final AttributesNode infoNode;

    private final AttributesNode globalNode;

    private final Map<String, List<Attribute>> macroExpansions = new HashMap<>();

    private static final String PRIMARY_TEXT = StringDecoder.decode("");

    private static final String SECONDARY_TEXT = StringDecoder.decode("");

    private static final List<Attribute> ROOT_ATTRIBUTES = new AttributesRule(
            StringDecoder.decode(""), StringDecoder.decode("")).getAttributes();

    /**
     * Climbs parent links to the top iterator. It returns that iterator only if it has the same
     * runtime class as the given one, otherwise null. A null input gives null.
     */
    private static <T extends AbstractTreeIterator> T findRoot(
            @Nullable T iterator) {
        if (iterator == null) {
            return null;
        }
        AbstractTreeIterator root = iterator;
        while (root != null) {
            AbstractTreeIterator parent = root.parent;
            if (parent == null) {
                break;
            }
            root = parent;
        }
        Class<T> clazz = (Class<T>) iterator.getClass();
        return clazz.isInstance(root) ? clazz.cast(root) : null;
    }

    /**
     * Goes up one level with the same class check. It returns null when there is no parent or the
     * parent is a different type.
     */
    private static <T extends AbstractTreeIterator> T getParent(
            @Nullable T iterator) {
        if (iterator == null) {
            return null;
        }
        Class<T> clazz = (Class<T>) iterator.getClass();
        AbstractTreeIterator parent = iterator.parent;
        return clazz.isInstance(parent) ? clazz.cast(parent) : null;
    }

    /**
     * For check-in, the order is working tree, then index, then committed tree; checkout reverses
     * it. The first non-null node wins, and any other operation type throws IllegalStateException.
     */
    private static AttributesNode findNode(TreeWalk walk,
            @Nullable WorkingTreeIterator workingTree,
            @Nullable DirCacheIterator cache,
            @Nullable CanonicalTreeParser tree) throws IOException {
        AttributesNode node = null;
        switch (walk.getOperationType()) {
        case CHECKIN_OP:
            if (workingTree != null) {
                node = workingTree.getEntryAttributesNode();
            }
            if (node == null && cache != null) {
                node = cache.getEntryAttributesNode(walk.getObjectReader());
            }
            if (node == null && tree != null) {
                node = tree.getEntryAttributesNode(walk.getObjectReader());
            }
            break;
        case CHECKOUT_OP:
            if (tree != null) {
                node = tree.getEntryAttributesNode(walk.getObjectReader());
            }
            if (node == null && cache != null) {
                node = cache.getEntryAttributesNode(walk.getObjectReader());
            }
            if (node == null && workingTree != null) {
                node = workingTree.getEntryAttributesNode();
            }
            break;
        default:
            throw new IllegalStateException(StringDecoder.decode("")
                    + TreeWalk.OperationType.CHECKIN_OP + StringDecoder.decode("")
                    + TreeWalk.OperationType.CHECKOUT_OP);
        }
        return node;
    }

    /**
     * Rules are visited last to first, and each rule's attributes are also visited last to first.
     * Since applyAttribute keeps the first value it sees for each key, the last matching rule in
     * the node wins. A null node does nothing.
     */
    public void applyRules(@Nullable AttributesNode node, String p,
            boolean isDir, Attributes r) {
        if (node == null) {
            return;
        }
        List<AttributesRule> rs = node.getRules();
        ListIterator<AttributesRule> iter = rs.listIterator(rs.size());
        while (iter.hasPrevious()) {
            AttributesRule rule = iter.previous();
            if (rule.isMatch(p, isDir)) {
                ListIterator<Attribute> attrIter = rule.getAttributes()
                        .listIterator(rule.getAttributes().size());
                while (attrIter.hasPrevious()) {
                    applyAttribute(attrIter.previous(), r);
                }
            }
        }
    }

    private void matchGlobalNode(String p, boolean isDir, Attributes set) {
        applyRules(globalNode, p, isDir, set);
    }

    private void matchInfoNode(String p, boolean isDir, Attributes set) {
        applyRules(infoNode, p, isDir, set);
    }

    /**
     * next is the index of the slash that ends the current level's prefix, and rules see
     * p.substring(next + 1). Example with p "a/b/c.txt": next is 3, so the current iterators' node
     * sees "c.txt". Their parents use lastIndexOf('/', 2) = 1 and see "b/c.txt", then -1 gives the
     * full path. Recursion stops when all three iterators are null.
     */
    private void matchAncestors(String p, final int next, boolean isDir,
            @Nullable WorkingTreeIterator wi, @Nullable DirCacheIterator ci,
            @Nullable CanonicalTreeParser oi, Attributes r) throws IOException {
        if (wi == null && ci == null && oi == null) {
            return;
        }
        AttributesNode node = findNode(walk, wi, ci, oi);
        if (node != null) {
            applyRules(node, p.substring(next + 1), isDir, r);
        }
        int p2 = p.lastIndexOf('/', next - 1);
        matchAncestors(p, p2, isDir, getParent(wi), getParent(ci),
                getParent(oi), r);
    }

    public Attributes resolve() throws IOException {
        String p = walk.getPathString();
        // Directory status comes from FileMode.TREE and is passed to isMatch.
        boolean isDir = walk.getFileMode() == FileMode.TREE;
        Attributes r = new Attributes();
        // Info first, ancestors next, global last: the first source to set a key keeps it.
        matchInfoNode(p, isDir, r);
        matchAncestors(p, p.lastIndexOf('/'), isDir,
                walk.getTree(WorkingTreeIterator.class),
                walk.getTree(DirCacheIterator.class),
                walk.getTree(CanonicalTreeParser.class), r);
        matchGlobalNode(p, isDir, r);
        // remove all UNSPECIFIED values
        for (Attribute e : r.getAll()) {
            if (e.getState() == Attribute.State.UNSPECIFIED) {
                r.remove(e.getKey());
            }
        }
        return r;
    }

    /**
     * Each key is stored before its children are expanded, so cyclic macro definitions stop at
     * keys that are already present.
     */
    public void applyAttribute(Attribute attr, Attributes set) {
        if (set.containsKey(attr.getKey())) {
            // already applied
            return;
        }
        set.put(attr);
        // attributes registered under this key are expanded according to the attribute's state
        List<Attribute> children = macroExpansions.get(attr.getKey());
        if (children == null) {
            return;
        }
        switch (attr.getState()) {
        // For an UNSET macro, children that are SET or UNSET are inverted, UNSPECIFIED children
        // stay UNSPECIFIED, and children with custom values are applied as they are.
        case UNSET:
            // inverts set and unset children
            for (Attribute ch : children) {
                switch (ch.getState()) {
                case SET:
                    applyAttribute(new Attribute(ch.getKey(), Attribute.State.UNSET), set);
                    break;
                case UNSET:
                    applyAttribute(new Attribute(ch.getKey(), Attribute.State.SET), set);
                    break;
                case UNSPECIFIED:
                    applyAttribute(
                            new Attribute(ch.getKey(), Attribute.State.UNSPECIFIED),
                            set);
                    break;
                default:
                    applyAttribute(ch, set);
                }
            }
            break;
        case UNSPECIFIED:
            for (Attribute ch : children) {
                applyAttribute(new Attribute(ch.getKey(), Attribute.State.UNSPECIFIED),
                        set);
            }
            break;
        // For a CUSTOM macro, children with custom values take the macro's own value, while SET,
        // UNSET and UNSPECIFIED children are applied unchanged.
        case CUSTOM:
            for (Attribute ch : children) {
                switch (ch.getState()) {
                case UNSPECIFIED:
                case UNSET:
                case SET:
                    applyAttribute(ch, set);
                    break;
                default:
                    applyAttribute(
                            new Attribute(ch.getKey(), attr.getValue()), set);
                }
            }
            break;
        case SET:
        default:
            // SET, and any state not handled above, applies the children as they are defined.
            for (Attribute ch : children) {
                applyAttribute(ch, set);
            }
            break;
        }
    }
}
