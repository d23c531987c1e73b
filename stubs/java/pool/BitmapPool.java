// Stand-in for Glide's BitmapPool.
package pool;

public interface BitmapPool {
}
