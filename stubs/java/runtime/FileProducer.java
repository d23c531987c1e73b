// Stand-in for DataStore's produceFile lambda: gives the file to use.
package runtime;

public interface FileProducer {
    Object invoke();
}
