// Stand-in for an androidx.activity internal: the owner that c.c0_2 is built around (only its type is used).
package c;

public class e0_2 {
}
