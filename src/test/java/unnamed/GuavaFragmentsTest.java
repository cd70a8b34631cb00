/*
 * Tests a graph node's adjacency store and a fluent future wrapper. The graph test builds one node
 * whose neighbour p is both predecessor and successor, and checks that the views, edge values and
 * removals keep those two roles apart. The future tests chain transform, catching, callbacks and a
 * timeout, using a direct executor so every step runs on the calling thread before the asserts.
 */
package unnamed;

import static com.google.common.util.concurrent.MoreExecutors.directExecutor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.collect.ImmutableList;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Test;

public class GuavaFragmentsTest {

    @Test
    public void directedGraphConnectionsKeepPredecessorsSuccessorsAndValues() {
        // A stable element order makes the node views list neighbours in insertion order.
        DirectedGraphConnections<String, String> node = DirectedGraphConnections.newInstance(ElementOrder.stable());
        node.addPredecessor("p", null);
        // addSuccessor returns the value it replaced, so null means the edge is new.
        assertNull(node.addSuccessor("s", "v"));
        assertNull(node.addSuccessor("p", "pv"));
        // p was added before s, so adjacentNodes lists p once even though it is also a successor.
        assertEquals(List.of("p", "s"), ImmutableList.copyOf(node.adjacentNodes()));
        // Successors follow the order of the addSuccessor calls: s, then p.
        assertEquals(List.of("s", "p"), ImmutableList.copyOf(node.successors()));
        assertEquals(List.of("p"), ImmutableList.copyOf(node.predecessors()));
        assertEquals("pv", node.value("p"));
        // Incoming edges from predecessors come first, then outgoing edges to each successor, with
        // "me" as this node.
        assertEquals(List.of(EndpointPair.ordered("p", "me"), EndpointPair.ordered("me", "s"),
                EndpointPair.ordered("me", "p")), ImmutableList.copyOf(node.incidentEdges("me")));

        // Dropping p as predecessor keeps it as a successor with its edge value "pv".
        node.removePredecessor("p");
        assertTrue(node.predecessors().isEmpty());
        assertEquals("pv", node.value("p"));
        // removeSuccessor returns the removed edge's value; p stays the only neighbour and
        // successor.
        assertEquals("v", node.removeSuccessor("s"));
        assertEquals(List.of("p"), ImmutableList.copyOf(node.adjacentNodes()));
        assertEquals(1, node.successors().size());
    }

    @Test
    public void chainableFutureTransformsAndCallsBack() throws Exception {
        SettableFuture<Integer> source = SettableFuture.create();
        // Adds 1 and prefixes "v", so 41 becomes "v42".
        ChainableFuture<String> chained =
                ChainableFuture.toChainable(source).transform(x -> "v" + (x + 1), directExecutor());
        List<String> got = new ArrayList<>();
        chained.addCallback(new ResultCallback<String>() {
            @Override public void onSuccess(String result) { got.add(result); }
            @Override public void onFail(String message) { got.add("fail " + message); }
        }, directExecutor());
        // Completing the source runs the transform and the callback at once on this thread.
        source.set(41);
        assertEquals("v42", chained.get());
        assertEquals(List.of("v42"), got);
    }

    @Test
    public void chainableFutureCatchesAndTimesOut() throws Exception {
        ChainableFuture<String> failed = ChainableFuture.toChainable(
                Futures.<String>immediateFailedFuture(new IllegalStateException("x")));
        // catching maps the IllegalStateException to "fallback".
        assertEquals("fallback", failed.catching(IllegalStateException.class, e -> "fallback",
                directExecutor()).get());
        List<String> got = new ArrayList<>();
        failed.addCallback(new ResultCallback<String>() {
            @Override public void onSuccess(String result) { got.add(result); }
            @Override public void onFail(String message) { got.add(message); }
        }, directExecutor());
        // onFail gets the exception's toString form: class name, colon, message.
        assertEquals(List.of("java.lang.IllegalStateException: x"), got);

        ScheduledExecutorService ses = Executors.newSingleThreadScheduledExecutor();
        try {
            // The source never completes, so the 20 ms timeout on the scheduler fails the future;
            // get wraps the TimeoutException in an ExecutionException.
            ChainableFuture<String> timed = ChainableFuture.toChainable(SettableFuture.<String>create())
                    .withTimeout(java.time.Duration.ofMillis(20), ses);
            try {
                timed.get(5, TimeUnit.SECONDS);
                fail();
            } catch (ExecutionException e) {
                assertTrue(e.getCause() instanceof TimeoutException);
            }
        } finally {
            // shutdownNow stops the scheduler's thread even when an assertion fails.
            ses.shutdownNow();
        }
    }
}
