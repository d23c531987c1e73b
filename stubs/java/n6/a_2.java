// Stand-in for Firebase Realtime Database's EventTarget: where the database raises its events.
package n6;

public interface a_2 {
}
