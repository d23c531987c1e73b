// Stand-in for Firebase App Check's provider factory (debug / Play Integrity), got as a component of the app.
package t8;

import m8.a_2;

public class c_2 implements a_2 {
}
