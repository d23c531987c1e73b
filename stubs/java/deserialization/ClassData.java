// Stand-in for kotlin-reflect's ClassData: the data a class-data finder finds for a class.
package deserialization;

/**
 * Empty here, unlike kotlin-reflect's ClassData, which carries the name resolver, class proto,
 * metadata version and source element.
 */
public class ClassData {
}
