package app.auth;

import binary.BinaryClass;

import internal.BooleanRef;
import internal.Intrinsics;

import names.ClassId;

import source.SourceElement;

import watchers.OtpTextWatcher;

/**
 * Only ever raises the shared flag and never resets it, so once it is true it stays true across
 * visits.
 */
public final class FlagSettingCallback implements BinaryClass.AnnotationVisitor {
    public final BooleanRef state;

    public FlagSettingCallback(BooleanRef state) {
        this.state = state;
    }

    // Sets the flag when the visited annotation is the one being looked for.
    @Override // binary.BinaryClass.AnnotationVisitor
    public BinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId, SourceElement sourceElement) {
        if (Intrinsics.areEqual(classId, OtpTextWatcher.JVM_SYNTHETIC_ANNOTATION_CLASS_ID)) {
            this.state.element = true;
        }
        // Returning null skips the annotation's arguments; only the class id is checked.
        return null;
    }

    @Override // binary.BinaryClass.AnnotationVisitor
    public void visitEnd() {
    }
}
