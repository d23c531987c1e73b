// Stand-in for emoji2's TypefaceEmojiRasterizer: one emoji's metadata; `c` holds its cache flags (bit 4: the system font renders it).
package j1;

public final class u_2 {
    public int c;
}
