package unnamed;

import com.google.common.graph.EndpointPair;

import java.util.Iterator;
import java.util.Set;

/**
 * The neighbours of one node of a directed graph whose edges carry values.
 */
public interface GraphConnections<N, V> {
    Set<N> adjacentNodes();

    Set<N> predecessors();

    Set<N> successors();

    Iterator<EndpointPair<N>> incidentEdges(N thisNode);

    V value(N node);

    void removePredecessor(N node);

    V removeSuccessor(N node);

    void addPredecessor(N node, V value);

    V addSuccessor(N node, V value);
}
