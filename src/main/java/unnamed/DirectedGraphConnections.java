/*
 * Stores the edges of one node of a directed graph in a single map from each neighbour to a
 * marker: UNSET for a predecessor only, the edge value for a successor only, or that value wrapped
 * in PredecessorAndSuccessor when the neighbour is both. The add and remove methods keep
 * predecessorCount and successorCount in step with the map, so the views report sizes without
 * scanning. With a stable order, orderedEntries also records each predecessor or successor link in
 * insertion order, and iteration follows it; otherwise iteration follows the map. The set views
 * read the live map, so later changes show through them.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Adjacency of a single node: maps each neighbour to its edge value, to {@code UNSET} when the
 * neighbour is only a predecessor, or to a {@link PredecessorAndSuccessor} when it is both predecessor and
 * successor. Optionally keeps the insertion order of the entries.
 */
public final class DirectedGraphConnections<N, V> implements GraphConnections<N, V> {
  private static final Object UNSET =
      new Object(); // marks a node that is a predecessor only

  /**
   * A node is adjacent exactly when it is a key here; the kind of its value (UNSET, wrapper or
   * plain value) gives the direction.
   */
  private final Map<N, Object> nodeValues;
  /**
   * Null for unordered connections; otherwise a node linked both ways has two entries, one of each
   * kind.
   */
  private final List<NodeEntry<N>> orderedEntries;
  private int predecessorCount;
  private int successorCount;

  /**
   * Constructs the connections with the specified {@code nodeValues} map and {@code orderedEntries}.
   */
  private DirectedGraphConnections(
      Map<N, Object> nodeValues, List<NodeEntry<N>> orderedEntries, int predecessorCount, int successorCount) {
    this.nodeValues = Preconditions.checkNotNull(nodeValues);
    this.orderedEntries = orderedEntries; // nullable
    this.predecessorCount = Graphs.checkNonNegative(predecessorCount);
    this.successorCount = Graphs.checkNonNegative(successorCount);
    // Each count can be at most the number of neighbours, because a neighbour adds at most one to
    // each count.
    Preconditions.checkState(predecessorCount <= nodeValues.size() && successorCount <= nodeValues.size());
  }

  public static Map nodeValuesOf(DirectedGraphConnections graph) {
    return graph.nodeValues;
  }

  private static boolean isSuccessor(Object o) {
    // True for a wrapper as well as for a plain value, since a neighbour linked both ways is also
    // a successor.
    return o != UNSET && o != null;
  }

  /**
   * Each pair must have thisNode as its source or its target, or checkArgument throws. A self-loop
   * counts once as predecessor and once as successor, because its branch falls through to the
   * successor increment, while the predecessor branch skips that increment with continue. Example
   * for node A with pairs B→A then A→B: B first maps to UNSET with predecessorCount 1, then to a
   * wrapper of B's value with successorCount 1.
   */
  public static <N, V> DirectedGraphConnections<N, V> create(final N thisNode, Iterable<EndpointPair<N>> iterable, final Function<N, V> successorValueFn) {
    Preconditions.checkNotNull(thisNode);
    Preconditions.checkNotNull(successorValueFn);
    final Map<N, Object> values = new HashMap<N, Object>();
    ImmutableList.Builder builder = ImmutableList.builder();
    int predecessorCount = 0;
    int successorCount = 0;
    for (EndpointPair<N> endpointPair : iterable) {
      if (endpointPair.source().equals(thisNode) && endpointPair.target().equals(thisNode)) {
        values.put(thisNode, new PredecessorAndSuccessor(successorValueFn.apply(thisNode)));
        builder.add(new NodeEntry.PredecessorEntry<N>(thisNode));
        builder.add(new NodeEntry.SuccessorEntry<N>(thisNode));
        predecessorCount++;
      } else if (endpointPair.target().equals(thisNode)) {
        Object obj = values.put(endpointPair.source(), UNSET);
        // If the source was already a successor, its value is kept inside a wrapper.
        if (obj != null) {
          values.put(endpointPair.source(), new PredecessorAndSuccessor(obj));
        }
        builder.add(new NodeEntry.PredecessorEntry<N>(endpointPair.source()));
        predecessorCount++;
        continue;
      } else {
        Preconditions.checkArgument(endpointPair.source().equals(thisNode));
        N successor = endpointPair.target();
        V apply = successorValueFn.apply(successor);
        Object obj2 = values.put(successor, apply);
        if (obj2 != null) {
          // A second successor pair for the same node throws here, because the earlier value is
          // not UNSET.
          Preconditions.checkArgument(obj2 == UNSET);
          values.put(successor, new PredecessorAndSuccessor(apply));
        }
        builder.add(new NodeEntry.SuccessorEntry<N>(successor));
      }
      successorCount++;
    }
    return new DirectedGraphConnections<N, V>(values, builder.build(), predecessorCount, successorCount);
  }

  public static int successorCountOf(DirectedGraphConnections connections) {
    return connections.successorCount;
  }


  public static boolean isPredecessorValue(Object obj) {
    return isPredecessor(obj);
  }

  public static boolean isSuccessorValue(Object obj) {
    return isSuccessor(obj);
  }

  public static <N, V> DirectedGraphConnections<N, V> newInstance(ElementOrder<N> elementOrder) {
    ArrayList arrayList;
    switch (elementOrder.type()) {
      case UNORDERED:
        arrayList = null;
        break;
      case STABLE:
        arrayList = new ArrayList();
        break;
      default:
        // Any order type other than UNORDERED or STABLE is rejected.
        throw new AssertionError(elementOrder.type());
    }
    // Initial capacity 4 with load factor 1.0, so up to four neighbours fit before the map grows.
    return new DirectedGraphConnections<N, V>(new HashMap(4, 1.0f), arrayList, 0, 0);
  }

  public static List orderedEntriesOf(DirectedGraphConnections connections) {
    return connections.orderedEntries;
  }

  public static int predecessorCountOf(DirectedGraphConnections connections) {
    return connections.predecessorCount;
  }

  private static boolean isPredecessor(Object obj) {
    return obj == UNSET || (obj instanceof PredecessorAndSuccessor);
  }

  @Override
  public Set<N> successors() {
    return new AbstractSet<N>() {
      @Override
      public boolean contains(Object obj) {
        if (isSuccessorValue(DirectedGraphConnections.nodeValuesOf(DirectedGraphConnections.this)
            .get(obj))) {
          return true;
        }
        return false;
      }

      @Override
      public UnmodifiableIterator<N> iterator() {
        if (DirectedGraphConnections.orderedEntriesOf(DirectedGraphConnections.this) == null) {
          // Unordered: walks the map and keeps the keys whose value marks a successor.
          final Iterator entryIterator = DirectedGraphConnections.nodeValuesOf(DirectedGraphConnections.this).entrySet().iterator();
          return new AbstractIterator<N>() {
            @Override
            public N computeNext() {
              while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                if (isSuccessorValue(entry.getValue())) {
                  return (N) entry.getKey();
                }
              }
              return endOfData();
            }
          };
        }
        // Stable: keeps only SuccessorEntry items, in insertion order.
        final Iterator orderedIterator = DirectedGraphConnections.orderedEntriesOf(DirectedGraphConnections.this).iterator();
        return new AbstractIterator<N>() {
          @Override
          public N computeNext() {
            while (orderedIterator.hasNext()) {
              NodeEntry entry = (NodeEntry) orderedIterator.next();
              if (entry instanceof NodeEntry.SuccessorEntry) {
                return (N) entry.node;
              }
            }
            return endOfData();
          }
        };
      }

      @Override
      public int size() {
        // Read from successorCount, so size takes constant time.
        return DirectedGraphConnections.successorCountOf(DirectedGraphConnections.this);
      }
    };
  }

  @Override
  public Set<N> adjacentNodes() {
    if (this.orderedEntries == null) {
      // Unordered: the map's key set, wrapped so that callers cannot change it.
      return Collections.unmodifiableSet(this.nodeValues.keySet());
    }
    return new AbstractSet<N>() {
      @Override
      public boolean contains(Object obj) {
        return DirectedGraphConnections.nodeValuesOf(DirectedGraphConnections.this).containsKey(obj);
      }

      @Override
      public UnmodifiableIterator<N> iterator() {
        final Iterator orderedIterator = DirectedGraphConnections.orderedEntriesOf(DirectedGraphConnections.this).iterator();
        final Set seen = new HashSet();
        return new AbstractIterator<N>() {
          @Override
          public N computeNext() {
            while (orderedIterator.hasNext()) {
              NodeEntry entry = (NodeEntry) orderedIterator.next();
              // A node linked both ways has two entries; the seen set makes it appear once, at its
              // first entry.
              if (seen.add(entry.node)) {
                return (N) entry.node;
              }
            }
            return endOfData();
          }
        };
      }

      @Override
      public int size() {
        // Each neighbour is one map key, however it is linked.
        return DirectedGraphConnections.nodeValuesOf(DirectedGraphConnections.this).size();
      }
    };
  }

  @Override
  public void addPredecessor(N n, V obj) {
    // Puts UNSET first, then repairs the entry according to what was there: nothing means a new
    // predecessor; a wrapper is put back unchanged; UNSET means the node already was a
    // predecessor; a plain value becomes a wrapper of that value. Only the first and last cases
    // count a new predecessor. The value argument is not stored, since predecessor links here
    // carry no value.
    Object previous = this.nodeValues.put(n, UNSET);
    boolean added = true;
    if (previous != null) {
      if (previous instanceof PredecessorAndSuccessor) {
        this.nodeValues.put(n, previous);
        added = false;
      } else if (previous != UNSET) {
        this.nodeValues.put(n, new PredecessorAndSuccessor(previous));
      } else {
        added = false;
      }
    }
    if (added) {
      Graphs.checkPositive(++this.predecessorCount);
      if (this.orderedEntries != null) {
        this.orderedEntries.add(new NodeEntry.PredecessorEntry(n));
      }
    }
  }

  @Override
  public V addSuccessor(N n, V obj) {
    // Returns the previous edge value, or null when n was not a successor before; only in that
    // case is successorCount raised. A wrapper gets the new value and hands back its old one;
    // UNSET becomes a wrapper of the new value; a plain old value has already been replaced by the
    // put above and is returned.
    Object previous = this.nodeValues.put(n, obj);
    if (previous != null) {
      if (previous instanceof PredecessorAndSuccessor) {
        this.nodeValues.put(n, new PredecessorAndSuccessor(obj));
        obj = (V)PredecessorAndSuccessor.unwrap((PredecessorAndSuccessor) previous);
      } else if (previous == UNSET) {
        this.nodeValues.put(n, new PredecessorAndSuccessor(obj));
        obj = null;
      } else {
        obj = (V) previous;
      }
    } else {
      obj = null;
    }
    if (obj == null) {
      Graphs.checkPositive(++this.successorCount);
      if (this.orderedEntries != null) {
        this.orderedEntries.add(new NodeEntry.SuccessorEntry(n));
      }
    }
    return obj;
  }

  @Override
  public void removePredecessor(N obj) {
    Preconditions.checkNotNull(obj);
    // Only UNSET or a wrapper marks a predecessor link: UNSET removes the key, and a wrapper falls
    // back to its plain successor value. Any other value, or an absent key, leaves the map and the
    // counts unchanged.
    Object current = DirectedGraphConnections.nodeValuesOf(this).get(obj);
    boolean removed = true;
    if (current == UNSET) {
      DirectedGraphConnections.nodeValuesOf(this).remove(obj);
    } else if (current instanceof PredecessorAndSuccessor) {
      DirectedGraphConnections.nodeValuesOf(this).put(obj, PredecessorAndSuccessor.unwrap((PredecessorAndSuccessor)
          current));
    } else {
      removed = false;
    }
    if (removed) {
      Graphs.checkNonNegative(--this.predecessorCount);
      if (this.orderedEntries != null) {
        // Found by equality: PredecessorEntry matches on class and node, so a SuccessorEntry for
        // the same node stays.
        this.orderedEntries.remove(new NodeEntry.PredecessorEntry(obj));
      }
    }
  }


  @Override
   public V value(N obj) {
    Preconditions.checkNotNull(obj);
    Object current = DirectedGraphConnections.nodeValuesOf(this).get(obj);
    // Null for a predecessor-only or absent node; otherwise the successor value, unwrapped if
    // needed.
    if (current == UNSET) {
      return null;
    }
    if (!(current instanceof PredecessorAndSuccessor)) {
      return (V) current;
    }
    return (V)PredecessorAndSuccessor.unwrap((PredecessorAndSuccessor) current);
  }

  @Override
  public Set<N> predecessors() {
    return new AbstractSet<N>() {
      @Override
      public boolean contains(Object obj) {
        Object obj2 = DirectedGraphConnections.nodeValuesOf(DirectedGraphConnections.this).get(obj);
        // True for UNSET and for wrappers; false for plain successor values and for absent keys
        // (null).
        return DirectedGraphConnections.isPredecessorValue(obj2);
      }

      @Override
      public UnmodifiableIterator<N> iterator() {
        if (DirectedGraphConnections.orderedEntriesOf(DirectedGraphConnections.this) == null) {
          final Iterator entryIterator = DirectedGraphConnections.nodeValuesOf(DirectedGraphConnections.this).entrySet().iterator();
          return new AbstractIterator<N>() {
            @Override
             public N computeNext() {
              while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                if (DirectedGraphConnections.isPredecessorValue(entry.getValue())) {
                  return (N) entry.getKey();
                }
              }
              return endOfData();
            }
          };
        }
        final Iterator orderedIterator = DirectedGraphConnections.orderedEntriesOf(DirectedGraphConnections.this).iterator();
        return new AbstractIterator<N>() {
          @Override
           public N computeNext() {
            while (orderedIterator.hasNext()) {
              NodeEntry entry = (NodeEntry) orderedIterator.next();
              if (entry instanceof NodeEntry.PredecessorEntry) {
                return (N) entry.node;
              }
            }
            return endOfData();
          }
        };
      }

      @Override
       public int size() {
        return DirectedGraphConnections.predecessorCountOf(DirectedGraphConnections.this);
      }
    };
  }

  @Override
  public Iterator<EndpointPair<N>> incidentEdges(N thisNode) {
    Preconditions.checkNotNull(thisNode);
    Iterator edges;
    if (this.orderedEntries == null) {
      // Unordered: all predecessor edges (node, thisNode) first, then all successor edges
      // (thisNode, node).
      edges
          = Iterators.concat(Iterators.transform(this.predecessors().iterator(), new Function<N, EndpointPair<N>>() {
        @Override
        public EndpointPair<N> apply(N node) {
          return EndpointPair.ordered(node, thisNode);
        }
      }), Iterators.transform(this.successors().iterator(), new Function<N, EndpointPair<N>>() {
        @Override
        public EndpointPair<N> apply(N node) {
          return EndpointPair.ordered(thisNode, node);
        }
      }));
    } else {
      // Stable: one edge per entry in insertion order, with its direction taken from the entry's
      // class.
      edges = Iterators.transform(this.orderedEntries.iterator(), new Function<NodeEntry<N>, EndpointPair<N>>() {
        @Override
        public EndpointPair<N> apply(NodeEntry<N> nodeEntry) {
          if (nodeEntry instanceof NodeEntry.SuccessorEntry) {
            return EndpointPair.ordered(thisNode, nodeEntry.node);
          }
          return EndpointPair.ordered(nodeEntry.node, thisNode);
        }
      });
    }
    // a self-loop shows up as both predecessor and successor; report it once
    final AtomicBoolean selfLoopSeen = new AtomicBoolean(false);
    final Iterator edgeIterator = edges;
    return new AbstractIterator<EndpointPair<N>>() {
      @Override
      public EndpointPair<N> computeNext() {
        while (edgeIterator.hasNext()) {
          EndpointPair endpointPair = (EndpointPair) edgeIterator.next();
          // getAndSet returns false only on its first call, so the first self-loop pair passes and
          // its second copy is skipped; all other pairs pass.
          if (!endpointPair.source().equals(endpointPair.target()) || !selfLoopSeen.getAndSet(true)) {
            return endpointPair;
          }
        }
        return (EndpointPair) endOfData();
      }
    };
  }

  @Override
   public V removeSuccessor(Object obj) {
    Preconditions.checkNotNull(obj);
    Object current = DirectedGraphConnections.nodeValuesOf(this).get(obj);
    Object obj2 = null;
    // Mirror of removePredecessor: a wrapper drops back to UNSET, a plain value removes the key,
    // and UNSET or an absent key gives null and no change. The removed value is returned, and
    // successorCount drops only when that value is not null.
    if (current != null && current != UNSET) {
      if (current instanceof PredecessorAndSuccessor) {
        DirectedGraphConnections.nodeValuesOf(this).put(obj, UNSET);
        obj2 = PredecessorAndSuccessor.unwrap((PredecessorAndSuccessor) current);
      } else {
        DirectedGraphConnections.nodeValuesOf(this).remove(obj);
        obj2 = current;
      }
    }
    if (obj2 != null) {
      Graphs.checkNonNegative(--this.successorCount);
      if (this.orderedEntries != null) {
        this.orderedEntries.remove(new NodeEntry.SuccessorEntry(obj));
      }
    }
    return (V) obj2;
  }


  /**
   * Marks one link of a node in orderedEntries; the subclass says whether it is a predecessor link
   * or a successor link.
   */
  public abstract static class NodeEntry<N> {
    public final N node;

    public NodeEntry(N node) {
      this.node = Preconditions.checkNotNull(node);
    }

    public static final class SuccessorEntry<N> extends NodeEntry<N> {
      public SuccessorEntry(N node) {
        super(node);
      }

      @Override
      public boolean equals(Object obj) {
        if (obj instanceof SuccessorEntry) {
          return this.node.equals(((SuccessorEntry) obj).node);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Adds the class's hash, so entries of the two kinds for the same node usually hash apart;
        // equals keeps them apart in any case.
        return SuccessorEntry.class.hashCode() + this.node.hashCode();
      }
    }

    public static final class PredecessorEntry<N> extends NodeEntry<N> {
      public PredecessorEntry(N node) {
        super(node);
      }

      @Override
      public boolean equals(Object obj) {
        if (obj instanceof PredecessorEntry) {
          return this.node.equals(((PredecessorEntry) obj).node);
        }
        return false;
      }

      @Override
      public int hashCode() {
        return PredecessorEntry.class.hashCode() + this.node.hashCode();
      }
    }
  }

  /** Edge value of a node that is both predecessor and successor. */
  public static final class PredecessorAndSuccessor {
    /**
     * The successor edge value of a neighbour that is also a predecessor.
     */
    private final Object value;

    public PredecessorAndSuccessor(Object value) {
      this.value = value;
    }

    public static Object unwrap(PredecessorAndSuccessor wrapper) {
      return wrapper.value;
    }
  }
}
