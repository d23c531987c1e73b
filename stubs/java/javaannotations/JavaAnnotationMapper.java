// Stand-in for kotlin-reflect's JavaAnnotationTargetMapper: Java retention and element types to their Kotlin counterparts.
package javaannotations;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import annotations.RetentionKind;
import javastructure.EnumArgument;

public final class JavaAnnotationMapper {
    public static final Map<String, RetentionKind> retentionByName = new LinkedHashMap<>();
    private static final Map<String, String[]> targetsByName = new LinkedHashMap<>();

    static {
        retentionByName.put("RUNTIME", RetentionKind.RUNTIME);
        retentionByName.put("CLASS", RetentionKind.BINARY);
        retentionByName.put("SOURCE", RetentionKind.SOURCE);
        targetsByName.put("PACKAGE", new String[0]);
        targetsByName.put("TYPE", new String[] {"CLASS", "FILE"});
        targetsByName.put("ANNOTATION_TYPE", new String[] {"ANNOTATION_CLASS"});
        targetsByName.put("TYPE_PARAMETER", new String[] {"TYPE_PARAMETER"});
        targetsByName.put("FIELD", new String[] {"FIELD"});
        targetsByName.put("LOCAL_VARIABLE", new String[] {"LOCAL_VARIABLE"});
        targetsByName.put("PARAMETER", new String[] {"VALUE_PARAMETER"});
        targetsByName.put("CONSTRUCTOR", new String[] {"CONSTRUCTOR"});
        targetsByName.put("METHOD", new String[] {"FUNCTION", "PROPERTY_GETTER", "PROPERTY_SETTER"});
        targetsByName.put("TYPE_USE", new String[] {"TYPE"});
    }

    private JavaAnnotationMapper() {
    }

    /** The Kotlin target names of the enum arguments, each once, in order. */
    public static List<String> mapTargets(List<?> arguments) {
        // This returns bare target names, while kotlin-reflect wraps each mapped target in an
        // AnnotationTarget enum value inside an array constant.
        List<String> targets = new ArrayList<>();
        for (Object argument : arguments) {
            if (!(argument instanceof EnumArgument)) {
                continue;
            }
            String[] mapped = targetsByName.get(((EnumArgument) argument).getEntry().name());
            for (String target : mapped == null ? new String[0] : mapped) {
                if (!targets.contains(target)) {
                    targets.add(target);
                }
            }
        }
        return targets;
    }
}
