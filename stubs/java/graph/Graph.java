// Stand-in for Guava's AbstractFuture, the future whose waiters and listeners the atomic helper updates.
package graph;

/**
 * Empty here; Guava's AbstractFuture holds the value, listeners and waiters.
 */
public abstract class Graph {
}
