// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback, as RemoteDataLoader names it.
package c6;

public abstract class f_2 {
    public abstract void a(Throwable error);
}
