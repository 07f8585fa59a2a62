/*
 * Annotation visitor that raises a caller-owned boolean flag when it meets the JvmSynthetic
 * annotation. The caller creates the BooleanRef, hands this visitor to a binary class's annotation
 * walk, then reads the flag afterwards. The flag only ever moves from false to true, so one match
 * anywhere in the walk is enough to set it.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.JvmStandardClassIds;

public final class FlagSettingCallback implements KotlinJvmBinaryClass.AnnotationVisitor {
    public final BooleanRef jvmSyntheticFound;

    public FlagSettingCallback(BooleanRef jvmSyntheticFound) {
        this.jvmSyntheticFound = jvmSyntheticFound;
    }

    // Sets the flag when the visited annotation is the one being looked for.
    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationVisitor
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId, SourceElement sourceElement) {
        // Matching is by ClassId equality, and every annotation, matched or not, gets null back,
        // meaning no argument visitor is supplied.
        if (Intrinsics.areEqual(classId, JvmStandardClassIds.JVM_SYNTHETIC_ANNOTATION_CLASS_ID)) {
            this.jvmSyntheticFound.element = true;
        }
        return null;
    }

    /**
     * There is nothing to finish here, because the result already lives in the shared flag.
     */
    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationVisitor
    public void visitEnd() {
    }
}
