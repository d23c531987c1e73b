// Stand-in for Analytics measurement's event-interceptor interface; MessengerClient.dispatchEvent is the interception.
package q6;

public interface f2_2 {
}
