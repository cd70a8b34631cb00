package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.attributes.Attribute;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;

public class TreeAttributeResolver {

    public TreeAttributeResolver(TreeWalk walk) throws IOException {
        this.walk = walk;
        final NodeProvider nodeProvider = walk.getAttributesNodeProvider();
        infoNode = nodeProvider != null ? nodeProvider.getInfoNode() : null;
        globalNode = nodeProvider != null ? nodeProvider.getGlobalNode() : null;
        AttributeNode rootNode = findNode(walk,
                findRoot(walk.getTree(WorkingTreeIterator.class)),
                findRoot(walk.getTree(CacheTreeIterator.class)),
                findRoot(walk.getTree(ObjectTreeIterator.class)));
        attributesByPath.put(StringDecoder.decode(""), ROOT_ATTRIBUTES);
        for (AttributeNode node : new AttributeNode[] { infoNode, rootNode,
                globalNode })
            if (node != null)
                for (AttributeRule rule : node.getRules()) {
                    String pattern = rule.getPattern();
                    if (pattern.startsWith(StringDecoder.decode("")))
                        attributesByPath.put(
                                pattern.substring(StringDecoder.decode("").length()).trim(),
                                rule.getAttributes());
                }
    }

    private final TreeWalk walk;

    private final AttributeNode infoNode;

    private final AttributeNode globalNode;

    private final Map<String, List<Attribute>> attributesByPath = new HashMap<>();

    private static final String PRIMARY_TEXT = StringDecoder.decode("");

    private static final String SECONDARY_TEXT = StringDecoder.decode("");

    private static final List<Attribute> ROOT_ATTRIBUTES = new AttributeRule(
            StringDecoder.decode(""), StringDecoder.decode("")).getAttributes();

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

    private static <T extends AbstractTreeIterator> T getParent(
            @Nullable T iterator) {
        if (iterator == null) {
            return null;
        }
        Class<T> clazz = (Class<T>) iterator.getClass();
        AbstractTreeIterator parent = iterator.parent;
        return clazz.isInstance(parent) ? clazz.cast(parent) : null;
    }

    private static AttributeNode findNode(TreeWalk walk,
            @Nullable WorkingTreeIterator workingTree,
            @Nullable CacheTreeIterator cache,
            @Nullable ObjectTreeIterator tree) throws IOException {
        AttributeNode node = null;
        switch (walk.getOperationType()) {
        case CHECKIN_OP:
            if (workingTree != null) {
                node = workingTree.E();
            }
            if (node == null && cache != null) {
                node = cache.getNode(walk.m());
            }
            if (node == null && tree != null) {
                node = tree.getNode(walk.m());
            }
            break;
        case CHECKOUT_OP:
            if (tree != null) {
                node = tree.getNode(walk.m());
            }
            if (node == null && cache != null) {
                node = cache.getNode(walk.m());
            }
            if (node == null && workingTree != null) {
                node = workingTree.E();
            }
            break;
        default:
            throw new IllegalStateException(StringDecoder.decode("")
                    + TreeWalk.OperationType.CHECKIN_OP + StringDecoder.decode("")
                    + TreeWalk.OperationType.CHECKOUT_OP);
        }
        return node;
    }

    public void applyRules(@Nullable AttributeNode node, String p,
            boolean isDir, AttributeSet r) {
        if (node == null) {
            return;
        }
        List<AttributeRule> rs = node.getRules();
        ListIterator<AttributeRule> iter = rs.listIterator(rs.size());
        while (iter.hasPrevious()) {
            AttributeRule rule = iter.previous();
            if (rule.matches(p, isDir)) {
                ListIterator<Attribute> attrIter = rule.getAttributes()
                        .listIterator(rule.getAttributes().size());
                while (attrIter.hasPrevious()) {
                    applyAttribute(attrIter.previous(), r);
                }
            }
        }
    }

    private void matchGlobalNode(String p, boolean isDir, AttributeSet set) {
        applyRules(globalNode, p, isDir, set);
    }

    private void matchInfoNode(String p, boolean isDir, AttributeSet set) {
        applyRules(infoNode, p, isDir, set);
    }

    private void matchAncestors(String p, final int next, boolean isDir,
            @Nullable WorkingTreeIterator wi, @Nullable CacheTreeIterator ci,
            @Nullable ObjectTreeIterator oi, AttributeSet r) throws IOException {
        if (wi == null && ci == null && oi == null) {
            return;
        }
        AttributeNode node = findNode(walk, wi, ci, oi);
        if (node != null) {
            applyRules(node, p.substring(next + 1), isDir, r);
        }
        int p2 = p.lastIndexOf('/', next - 1);
        matchAncestors(p, p2, isDir, getParent(wi), getParent(ci),
                getParent(oi), r);
    }

    public AttributeSet resolve() throws IOException {
        String p = walk.t();
        boolean isDir = walk.b() == FileMode.TREE;
        AttributeSet r = new AttributeSet();
        matchGlobalNode(p, isDir, r);
        matchAncestors(p, p.lastIndexOf('/'), isDir,
                walk.getTree(WorkingTreeIterator.class),
                walk.getTree(CacheTreeIterator.class),
                walk.getTree(ObjectTreeIterator.class), r);
        matchInfoNode(p, isDir, r);
        // remove all UNSPECIFIED values
        for (Attribute e : r.getAll()) {
            if (e.getState() == Attribute.State.UNSPECIFIED) {
                r.remove(e.getKey());
            }
        }
        return r;
    }

    public void applyAttribute(Attribute rule, AttributeSet set) {
        if (set.contains(rule.getKey())) {
            // already applied
            return;
        }
        set.add(rule);
        // attributes registered under this key are expanded according to the rule's state
        List<Attribute> children = attributesByPath.get(rule.getKey());
        if (children == null) {
            return;
        }
        switch (rule.getState()) {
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
                            new Attribute(ch.getKey(), rule.getValue()), set);
                }
            }
            break;
        case SET:
        default:
            for (Attribute ch : children) {
                applyAttribute(ch, set);
            }
            break;
        }
    }
}
