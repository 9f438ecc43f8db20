package obfuscated;

import java.util.ArrayList;
import java.util.HashSet;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

/**
 * A {@link DirectedGraph} is a graph consisting of nodes and edges that connect the nodes. The edges
 * have a direction associated with them. Nodes can be added to the graph. An edge can be added between
 * two nodes which means that they both are linked to one another. The graph can be topologically sorted
 * meaning that nodes are arranged in the way so that every node comes before the nodes to which it has edges.
 * A topological sort is only possible when the graph does not contain any cyclic links.
 * @param <T> the type of the nodes.
 */
public final class DirectedGraph<T> {
    /**
     * Used internally for temporary lists.
     */
    public final Pools.Pool<ArrayList<T>> listPool = new Pools.SimplePool<ArrayList<T>>(10);

    /**
     * Maps the nodes to their linked list.
     */
    public final SimpleArrayMap<T, ArrayList<T>> edges = new SimpleArrayMap<T, ArrayList<T>>();

    /**
     * All the sorted nodes are added to this list during topological sorts.
     */
    public final ArrayList<T> sortedNodes = new ArrayList<T>();

    /**
     * Nodes that are visited are added to this set so that they can be marked as visited.
     */
    public final HashSet<T> visitedNodes = new HashSet<T>();

    //region public method

    /**
     * Clears the graph by releasing all internal data structures
     */
    public void clear() {
        for (int i = 0, count = edges.size(); i < count; ++i) {
            ArrayList<T> nodes = edges.valueAt(i);
            if (nodes != null) {
                releaseList(nodes);
            }
        }
        edges.clear();
    }

    /**
     * Adds a directed edge between the source and destination nodes.
     *
     * @param src  the source node.
     * @param dest the destination node.
     * @throws IllegalArgumentException if either of source or destination nodes are not added to the graph.
     */
    public void addEdge(T src, T dest) {
        if (!edges.containsKey(src) || !edges.containsKey(dest)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }
        ArrayList<T> nodes = edges.get(src);
        if (nodes == null) {
            nodes = obtainList();
            edges.put(src, nodes);
        }
        nodes.add(dest);
    }

    /**
     * Adds a node to the graph.
     *
     * @param node the node to add.
     */
    public void addNode(T node) {
        // A node with no outgoing edges maps to null, and its list is only obtained on the first
        // addEdge.
        if (!edges.containsKey(node)) {
            edges.put(node, null);
        }
    }

    /**
     * Returns true if the given node has incoming edges and false otherwise.
     *
     * @param node the node to check.
     * @return true only if node has incoming edges
     */
    public boolean hasIncomingEdge(T node) {
        for (int i = 0, count = edges.size(); i < count; ++i) {
            ArrayList<T> outgoingNodes = edges.valueAt(i);
            if (outgoingNodes != null && outgoingNodes.contains(node)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if the <code>node</code> is present on the graph, false otherwise.
     *
     * @param node the node to check
     * @return true if the node is present in the graph, false otherwise.
     */
    public boolean containsNode(T node) {
        return edges.containsKey(node);
    }

    /**
     * @return the topologically sorted list of nodes
     * @throws RuntimeException when the graph has cycles
     */
    public ArrayList<T> topologicalSort() {
        sortedNodes.clear();
        visitedNodes.clear();
        for (int i = 0, count = edges.size(); i < count; ++i) {
            visit(edges.keyAt(i), sortedNodes, visitedNodes);
        }
        return sortedNodes;
    }

    //endregion

    //region helper methods

    public final void visit(T node, ArrayList<T> result, HashSet<T> visitedNodes) {
        if (result.contains(node)) {
            return;
        }

        if (visitedNodes.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        visitedNodes.add(node);

        final ArrayList<T> nodes = edges.get(node);
        if (nodes != null) {
            for (int i = 0, count = nodes.size(); i < count; ++i) {
                visit(nodes.get(i), result, visitedNodes);
            }
        }

        visitedNodes.remove(node);

        result.add(node);
    }

    public final void releaseList(ArrayList<T> list) {
        list.clear();
        listPool.release(list);
    }

    /**
     * Obtains an ArrayList from a pool of existing ArrayLists. If the ArrayList is cleared,
     * it can be reused later without much overhead since it will have the normal capacity it gathered.
     * Clear later if there is a need to remove large amount of data.
     * @return an ArrayList ready to be used.
     */
    public final ArrayList<T> obtainList() {
        // The pool may be empty, in which case a fresh list is created.
        ArrayList<T> l = listPool.acquire();
        if (l == null) {
            l = new ArrayList<T>();
        }
        return l;
    }

    //endregion
}
