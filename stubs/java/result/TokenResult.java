// Stand-in for Firebase components' Provider: hands out its value when asked.
package result;

public interface TokenResult {
    Object get();
}
