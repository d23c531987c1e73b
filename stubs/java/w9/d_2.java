// Stand-in for the library object that MessengerClient's type-15 role keeps beside its map; the code names the type only there and calls nothing on it.
package w9;

public final class d_2 {
}
