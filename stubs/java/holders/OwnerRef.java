// Stand-in for an R8-merged holder: a reference to the object that owns a task or a lazy value.
package holders;

public final class OwnerRef {
    public Object owner;
}
