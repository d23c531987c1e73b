// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader, as RemoteDataLoader names it.
package j1;

import c6.f_2;

public interface h_2 {
    void b(f_2 callback);
}
