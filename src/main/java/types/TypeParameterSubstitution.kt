/*
 * Replaces listed type parameters with star projections: get returns one when the key is in
 * typeParameters, otherwise null.
 */
package types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

internal class TypeParameterSubstitution(private val typeParameters: List<TypeConstructor>) : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? =
        if (typeParameters.contains(key))
            /**
             * The cast throws if a listed constructor's descriptor is not a type parameter.
             */
            TypeUtils.makeStarProjection(key.getDeclarationDescriptor() as TypeParameterDescriptor) else
            null
}
