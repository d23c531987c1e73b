// Stand-in for kotlin-reflect's PackageFragmentDescriptor: a package as a container of declarations.
package descriptors;

public interface PackageFragment {
}
