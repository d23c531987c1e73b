// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback: called for each emoji found (`a`), then asked for the result (`E`).
package j1;

public interface m_2 {
    boolean a(CharSequence sequence, int start, int end, u_2 metadata);

    Object E();
}
