// Stand-in for Guava's AbstractFuture.Waiter.
package graph;

/**
 * Empty here; Guava's Waiter holds a thread and the next waiter.
 */
public abstract class Edge {
}
