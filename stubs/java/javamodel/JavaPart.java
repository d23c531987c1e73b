// Stand-in for a kotlin-reflect binary package part (a file facade class).
package javamodel;

public interface JavaPart {
}
