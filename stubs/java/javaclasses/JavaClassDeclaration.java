// Stand-in for kotlin-reflect's JavaClassDescriptor: a class read from Java.
package javaclasses;

public interface JavaClassDeclaration {
}
