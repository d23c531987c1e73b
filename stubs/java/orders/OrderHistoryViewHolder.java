// Stand-in for kotlin-reflect's PackageFragmentDescriptor (not the app's view holder): one fragment of a package.
package orders;

public interface OrderHistoryViewHolder {
}
