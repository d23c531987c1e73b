// Stand-in for Firebase App Check's AppCheckProviderFactory: the provider factory an app installs.
package m8;

public interface a_2 {
}
