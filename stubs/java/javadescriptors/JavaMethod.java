// Stand-in for kotlin-reflect's JavaMethodDescriptor: a Java method and its original.
package javadescriptors;

import descriptors.CallableDeclaration;

public interface JavaMethod extends CallableDeclaration {
    CallableDeclaration originalMethod();
}
