package unnamed;

import com.google.common.graph.EndpointPair;

import java.util.Iterator;
import java.util.Set;

/**
 * The neighbours of one node of a directed graph whose edges carry values.
 */
public interface ValueGraph<N, V> {
    Set<N> nodes();

    Set<N> adjacentNodes();

    Set<N> successors();

    Iterator<EndpointPair<N>> incidentEdges(N node);

    V edgeValue(N node);

    void removeNode(N node);

    V removeEdgeValue(N node);

    void addNode(N node, V value);

    V putEdgeValue(N node, V value);
}
