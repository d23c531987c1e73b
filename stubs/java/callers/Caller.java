// Stand-in for kotlin-reflect's Caller: calls a member with arguments.
package callers;

public interface Caller {
}
