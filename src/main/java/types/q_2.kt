package types

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

abstract class DelegatingSimpleType : SimpleType() {

    // Refines the wrapped type and wraps the result again.
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType {
        // The refined type must be a SimpleType, or the cast throws.
        val refinedType = kotlinTypeRefiner.refineType(getDelegate())
        return replaceDelegate(refinedType as SimpleType)
    }

    /**
     * Final forwards can't be overridden, so subclasses change them only through getDelegate().
     */
    final override fun getArguments(): List<TypeProjection> = getDelegate().getArguments()

    override fun getAttributes(): TypeAttributes = getDelegate().getAttributes()

    final override fun getConstructor(): TypeConstructor = getDelegate().getConstructor()

    override fun isMarkedNullable(): Boolean = getDelegate().isMarkedNullable()

    /** The wrapped type that the queries above are forwarded to. */
    abstract fun getDelegate(): SimpleType

    /** Returns a copy of this type that wraps [delegate] instead. */
    abstract fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType

    final override fun getMemberScope(): MemberScope = getDelegate().getMemberScope()
}
