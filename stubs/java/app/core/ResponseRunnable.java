// Stand-in for Dagger's Factory: a provider (inject.Dependency) of one value, made on each get().
package app.core;

import inject.Dependency;

public interface ResponseRunnable extends Dependency {
}
