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
 * neighbour is only a predecessor, or to a {@link MultiValue} when it is both predecessor and
 * successor. Optionally keeps the insertion order of the entries.
 */
public final class MapValueGraph<N, V> implements ValueGraph<N, V> {
  private static final Object UNSET =
      new Object(); // marks a node that is a predecessor only

  private final Map<N, Object> nodeValues;
  private final List<NodeEntry<N>> orderedEntries;
  private int edgeCount;
  private int valueCount;

  /**
   * Constructs a graph with the specified {@code nodeValues} map and {@code orderedEntries}.
   */
  private MapValueGraph(
      Map<N, Object> nodeValues, List<NodeEntry<N>> orderedEntries, int edgeCount, int valueCount) {
    this.nodeValues = Preconditions.checkNotNull(nodeValues);
    this.orderedEntries = orderedEntries; // nullable
    this.edgeCount = Graphs.checkNonNegative(edgeCount);
    this.valueCount = Graphs.checkNonNegative(valueCount);
    Preconditions.checkState(edgeCount <= nodeValues.size() && valueCount <= nodeValues.size());
  }

  public static Map nodeValuesOf(MapValueGraph graph) {
    return graph.nodeValues;
  }

  private static boolean isPresent(Object o) {
    return o != UNSET && o != null;
  }

  public static <N, V> MapValueGraph<N, V> create(final N a, Iterable<EndpointPair<N>> iterable, final Function<N, V> hex) {
    Preconditions.checkNotNull(a);
    Preconditions.checkNotNull(hex);
    final Map<N, Object> values = new HashMap<N, Object>();
    ImmutableList.Builder builder = ImmutableList.builder();
    int predecessorCount = 0;
    int i = 0;
    for (EndpointPair<N> endpointPair : iterable) {
      if (endpointPair.source().equals(a) && endpointPair.target().equals(a)) {
        MultiValue multiValue = new MultiValue(hex.apply(a));
        values.put(a, multiValue);
        builder.add(new NodeEntry.PredecessorEntry<N>(a));
        builder.add(new NodeEntry.SuccessorEntry<N>(a));
        predecessorCount++;
      } else if (endpointPair.target().equals(a)) {
        Object obj = values.put(endpointPair.source(), UNSET);
        if (obj != null) {
          MultiValue multiValue2 = new MultiValue(obj);
          values.put(endpointPair.source(), multiValue2);
        }
        builder.add(new NodeEntry.PredecessorEntry<N>(endpointPair.source()));
        predecessorCount++;
        continue;
      } else {
        Preconditions.checkArgument(endpointPair.source().equals(a));
        N successor = endpointPair.target();
        V apply = hex.apply(successor);
        Object obj2 = values.put(successor, apply);
        if (obj2 != null) {
          Preconditions.checkArgument(obj2 == UNSET);
          MultiValue multiValue3 = new MultiValue(apply);
          values.put(successor, multiValue3);
        }
        builder.add(new NodeEntry.SuccessorEntry<N>(successor));
      }
      i++;
    }
    return new MapValueGraph<N, V>(values, builder.build(), predecessorCount, i);
  }

  public static int valueCountOf(MapValueGraph mapValueGraph) {
    return mapValueGraph.valueCount;
  }


  public static boolean isSelfLoopValue(Object obj) {
    return isSelfLoopEntry(obj);
  }

  public static boolean isPresentValue(Object obj) {
    return isPresent(obj);
  }

  public static <N, V> MapValueGraph<N, V> newInstance(ElementOrder<N> elementOrder) {
    ArrayList arrayList;
    switch (elementOrder.type()) {
      case UNORDERED:
        arrayList = null;
        break;
      case STABLE:
        arrayList = new ArrayList();
        break;
      default:
        throw new AssertionError(elementOrder.type());
    }
    return new MapValueGraph<N, V>(new HashMap(4, 1.0f), arrayList, 0, 0);
  }

  public static List orderedEntriesOf(MapValueGraph mapValueGraph) {
    return mapValueGraph.orderedEntries;
  }

  public static int getEdgeCount(MapValueGraph mapValueGraph) {
    return mapValueGraph.edgeCount;
  }

  private static boolean isSelfLoopEntry(Object obj) {
    return obj == UNSET || (obj instanceof MultiValue);
  }

  @Override
  public Set<N> successors() {
    return new AbstractSet<N>() {
      @Override
      public boolean contains(Object obj) {
        if (isPresentValue(MapValueGraph.nodeValuesOf(MapValueGraph.this)
            .get(obj))) {
          return true;
        }
        return false;
      }

      @Override
      public UnmodifiableIterator<N> iterator() {
        if (MapValueGraph.orderedEntriesOf(MapValueGraph.this) == null) {
          final Iterator entryIterator = MapValueGraph.nodeValuesOf(MapValueGraph.this).entrySet().iterator();
          return new AbstractIterator<N>() {
            @Override
            public N computeNext() {
              while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                if (isPresentValue(entry.getValue())) {
                  return (N) entry.getKey();
                }
              }
              return endOfData();
            }
          };
        }
        final Iterator orderedIterator = MapValueGraph.orderedEntriesOf(MapValueGraph.this).iterator();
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
        return MapValueGraph.valueCountOf(MapValueGraph.this);
      }
    };
  }

  @Override
  public Set<N> nodes() {
    if (this.orderedEntries == null) {
      return Collections.unmodifiableSet(this.nodeValues.keySet());
    }
    return new AbstractSet<N>() {
      @Override
      public boolean contains(Object obj) {
        return MapValueGraph.nodeValuesOf(MapValueGraph.this).containsKey(obj);
      }

      @Override
      public UnmodifiableIterator<N> iterator() {
        final Iterator orderedIterator = MapValueGraph.orderedEntriesOf(MapValueGraph.this).iterator();
        final Set seen = new HashSet();
        return new AbstractIterator<N>() {
          @Override
          public N computeNext() {
            while (orderedIterator.hasNext()) {
              NodeEntry entry = (NodeEntry) orderedIterator.next();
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
        return MapValueGraph.nodeValuesOf(MapValueGraph.this).size();
      }
    };
  }

  @Override
  public void addNode(N n, V obj) {
    Object put = this.nodeValues.put(n, UNSET);
    boolean added = true;
    if (put != null) {
      if (put instanceof MultiValue) {
        this.nodeValues.put(n, put);
        added = false;
      } else if (put != UNSET) {
        this.nodeValues.put(n, new MultiValue(put));
      } else {
        added = false;
      }
    }
    if (added) {
      Graphs.checkPositive(++this.edgeCount);
      if (this.orderedEntries != null) {
        this.orderedEntries.add(new NodeEntry.PredecessorEntry(n));
      }
    }
  }

  @Override
  public V putEdgeValue(N n, V obj) {
    Object put = this.nodeValues.put(n, obj);
    if (put != null) {
      if (put instanceof MultiValue) {
        this.nodeValues.put(n, new MultiValue(obj));
        obj = (V)MultiValue.unwrap((MultiValue) put);
      } else if (put == UNSET) {
        this.nodeValues.put(n, new MultiValue(obj));
        obj = null;
      } else {
        obj = (V) put;
      }
    } else {
      obj = null;
    }
    if (obj == null) {
      Graphs.checkPositive(++this.valueCount);
      if (this.orderedEntries != null) {
        this.orderedEntries.add(new NodeEntry.SuccessorEntry(n));
      }
    }
    return obj;
  }

  @Override
  public void removeNode(N obj) {
    Preconditions.checkNotNull(obj);
    Object nodeValuesOf = MapValueGraph.nodeValuesOf(this).get(obj);
    boolean removed = true;
    if (nodeValuesOf == UNSET) {
      MapValueGraph.nodeValuesOf(this).remove(obj);
    } else if (nodeValuesOf instanceof MultiValue) {
      MapValueGraph.nodeValuesOf(this).put(obj, MultiValue.unwrap((MultiValue)
          nodeValuesOf));
    } else {
      removed = false;
    }
    if (removed) {
      Graphs.checkNonNegative(--this.edgeCount);
      if (this.orderedEntries != null) {
        this.orderedEntries.remove(new NodeEntry.PredecessorEntry(obj));
      }
    }
  }


  @Override
   public V edgeValue(N obj) {
    Preconditions.checkNotNull(obj);
    Object nodeValuesOf = MapValueGraph.nodeValuesOf(this).get(obj);
    if (nodeValuesOf == UNSET) {
      return null;
    }
    if (!(nodeValuesOf instanceof MultiValue)) {
      return (V) nodeValuesOf;
    }
    return (V)MultiValue.unwrap((MultiValue) nodeValuesOf);
  }

  @Override
  public Set<N> adjacentNodes() {
    return new AbstractSet<N>() {
      @Override
      public boolean contains(Object obj) {
        Object obj2 = MapValueGraph.nodeValuesOf(MapValueGraph.this).get(obj);
        return MapValueGraph.isSelfLoopValue(obj2);
      }

      @Override
      public UnmodifiableIterator<N> iterator() {
        if (MapValueGraph.orderedEntriesOf(MapValueGraph.this) == null) {
          final Iterator entryIterator = MapValueGraph.nodeValuesOf(MapValueGraph.this).entrySet().iterator();
          return new AbstractIterator<N>() {
            @Override
             public N computeNext() {
              while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                if (MapValueGraph.isSelfLoopValue(entry.getValue())) {
                  return (N) entry.getKey();
                }
              }
              return endOfData();
            }
          };
        }
        final Iterator orderedIterator = MapValueGraph.orderedEntriesOf(MapValueGraph.this).iterator();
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
        return MapValueGraph.getEdgeCount(MapValueGraph.this);
      }
    };
  }

  @Override
  public Iterator<EndpointPair<N>> incidentEdges(N a) {
    Preconditions.checkNotNull(a);
    Iterator edges;
    if (this.orderedEntries == null) {
      edges
          = Iterators.concat(Iterators.transform(this.adjacentNodes().iterator(), new Function<N, EndpointPair<N>>() {
        @Override
        public EndpointPair<N> apply(N node) {
          return EndpointPair.ordered(node, a);
        }
      }), Iterators.transform(this.successors().iterator(), new Function<N, EndpointPair<N>>() {
        @Override
        public EndpointPair<N> apply(N node) {
          return EndpointPair.ordered(a, node);
        }
      }));
    } else {
      edges = Iterators.transform(this.orderedEntries.iterator(), new Function<NodeEntry<N>, EndpointPair<N>>() {
        @Override
        public EndpointPair<N> apply(NodeEntry<N> nodeEntry) {
          if (nodeEntry instanceof NodeEntry.SuccessorEntry) {
            return EndpointPair.ordered(a, nodeEntry.node);
          }
          return EndpointPair.ordered(nodeEntry.node, a);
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
          if (!endpointPair.source().equals(endpointPair.target()) || !selfLoopSeen.getAndSet(true)) {
            return endpointPair;
          }
        }
        return (EndpointPair) endOfData();
      }
    };
  }

  @Override
   public V removeEdgeValue(Object obj) {
    Preconditions.checkNotNull(obj);
    Object current = MapValueGraph.nodeValuesOf(this).get(obj);
    Object obj2 = null;
    if (current != null && current != UNSET) {
      if (current instanceof MultiValue) {
        MapValueGraph.nodeValuesOf(this).put(obj, UNSET);
        obj2 = MultiValue.unwrap((MultiValue) current);
      } else {
        MapValueGraph.nodeValuesOf(this).remove(obj);
        obj2 = current;
      }
    }
    if (obj2 != null) {
      Graphs.checkNonNegative(--this.valueCount);
      if (this.orderedEntries != null) {
        this.orderedEntries.remove(new NodeEntry.SuccessorEntry(obj));
      }
    }
    return (V) obj2;
  }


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
  public static final class MultiValue {
    private final Object value;

    public MultiValue(Object value) {
      this.value = value;
    }

    public static Object unwrap(MultiValue multiValue) {
      return multiValue.value;
    }
  }
}
