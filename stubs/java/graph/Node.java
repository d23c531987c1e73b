// Stand-in for Guava's AbstractFuture.Listener.
package graph;

/**
 * Empty here; Guava's Listener holds a task, its executor and the next listener.
 */
public abstract class Node {
}
