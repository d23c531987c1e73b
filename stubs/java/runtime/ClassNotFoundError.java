// Stand-in for kotlin-reflect's KotlinReflectionInternalError as thrown when a class object cannot be found.
package runtime;

public class ClassNotFoundError extends Error {
    public ClassNotFoundError(String message) {
        super(message);
    }
}
