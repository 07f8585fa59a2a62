package app.auth;

import java.util.Iterator;
import java.util.LinkedHashSet;

import common.StringUtils;

import names.ClassId;
import names.FqName;

import watchers.SignUpTextWatcher;

public final class AuthConstants {
    public static final LinkedHashSet allowedClassIds;
    public static final ClassId specialId;

    static {
        // The six names become top-level class ids. LinkedHashSet keeps the listed order and drops
        // duplicates.
        Iterable names = StringUtils.asIterable(new FqName[]{SignUpTextWatcher.METADATA_FQ_NAME, SignUpTextWatcher.JETBRAINS_NOT_NULL_ANNOTATION, SignUpTextWatcher.JETBRAINS_NULLABLE_ANNOTATION, SignUpTextWatcher.TARGET_ANNOTATION, SignUpTextWatcher.RETENTION_ANNOTATION, SignUpTextWatcher.DOCUMENTED_ANNOTATION});
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = names.iterator();
        while (it.hasNext()) {
            linkedHashSet.add(ClassId.topLevel((FqName) it.next()));
        }
        allowedClassIds = linkedHashSet;
        // The repeatable annotation is kept apart from allowedClassIds, so a membership test on
        // that set does not match it.
        specialId = ClassId.topLevel(SignUpTextWatcher.REPEATABLE_ANNOTATION);
    }
}
