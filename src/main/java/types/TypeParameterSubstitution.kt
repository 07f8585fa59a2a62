package types

import types.a1_2
import types.h1_2
import types.x0_2
import types.z0_2
import vd.w0_2

internal class TypeParameterSubstitution(private val typeParameters: List<x0_2>) : z0_2() {
    /**
     * Only the listed type parameters are substituted; any other key returns null.
     */
    override fun g(key: x0_2): a1_2? =
        if (typeParameters.contains(key))
            h1_2.m(key.t() as w0_2) else
            null
}
