// Stand-in for kotlin-reflect's ClassLiteralValue: a class literal given as an annotation argument.
package constants;

public final class ClassLiteral {
}
