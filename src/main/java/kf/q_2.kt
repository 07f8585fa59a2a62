package kf

abstract class q_2 : i0_2() {

    // Refines the wrapped type and wraps the result again.
    open fun f1_3(kotlinTypeRefiner: lf.e): i0_2 {
        // The refined type must be an i0_2, or the cast throws.
        val refinedType = kotlinTypeRefiner.B(e1())
        return g1(refinedType as i0_2)
    }

    /**
     * Final forwards can't be overridden, so subclasses change them only through e1().
     */
    final override fun T0(): List<a1_2> = e1().T0()

    override fun U0(): v0_2 = e1().U0()

    final override fun V0(): x0_2 = e1().V0()

    override fun W0(): Boolean = e1().W0()

    /**
     * Both refinement entry points go through f1_3.
     */
    override fun X0(kotlinTypeRefiner: lf.e): a0_2 = f1_3(kotlinTypeRefiner)

    override fun a1(kotlinTypeRefiner: lf.e): j1_2 = f1_3(kotlinTypeRefiner)

    /** The wrapped type that the queries above are forwarded to. */
    abstract fun e1(): i0_2

    /** Returns a copy of this type that wraps [delegate] instead. */
    abstract fun g1(delegate: i0_2): q_2

    final override fun s(): df.i_2 = e1().s()
}
