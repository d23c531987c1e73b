// Stand-in for an appcompat toolbar menu interface that MultiAdapter's menu role implements; none of its methods are called or declared there.
package toolbar;

public interface MenuListener {
}
