/*
 * Builds two sets of annotation identifiers once, in the static initializer. The first is an
 * insertion-ordered set of top-level ClassIds for the Kotlin metadata annotation, the JetBrains
 * NotNull and Nullable annotations, and the Target, Retention and Documented annotations. The
 * second is a separate ClassId for the Repeatable annotation.
 */
package app.auth;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class AuthConstants {
    public static final LinkedHashSet allowedClassIds;
    public static final ClassId repeatableAnnotationId;

    static {
        Iterable names = CollectionsKt.listOf(new FqName[]{JvmAnnotationNames.METADATA_FQ_NAME, JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION, JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION, JvmAnnotationNames.TARGET_ANNOTATION, JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION});
        LinkedHashSet classIds = new LinkedHashSet();
        Iterator it = names.iterator();
        while (it.hasNext()) {
            // ClassId.topLevel treats each name as a class with no outer class, and the
            // LinkedHashSet keeps the listed order while dropping any duplicate.
            classIds.add(ClassId.topLevel((FqName) it.next()));
        }
        allowedClassIds = classIds;
        repeatableAnnotationId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION);
    }
}
