package pullrefresh

import g2.m_2
import u0.c_2
import y8.r_2

/**
 * When enabled is false, b and c return c_2.b for every input.
 */
internal class PullRefreshNestedScrollConnection(
    private val offsetMapper: (Float) -> Float,
    private val onRelease: suspend (Float) -> Unit,
    private val enabled: Boolean
) : f1.a_2 {

    /**
     * onRelease runs to completion before this returns.
     */
    override suspend fun a(available: Long): m_2 {
        // Hand the velocity to onRelease without consuming any of it
        onRelease(m_2.c(available))
        return m_2(m_2.b)
    }

    override fun b(
        source: Int,
        available: Long
    ): Long {
        // Negative deltas are mapped here and positive ones in c, so each sign is handled in just
        // one place.
        return if (!enabled) {
            // If we're disabled, don't do anything
            c_2.b
        } else if (source == 1 && c_2.e(available) < 0) {
            // Pass the delta through the offset mapper and consume the result
            val offset = offsetMapper(c_2.e(available))
            // The mapped offset goes in the second argument; the first is always 0.
            r_2.l(0f, offset)
        } else {
            // Don't consume any available Offset
            c_2.b
        }
    }

    /**
     * The consumed argument is ignored; only the available delta is checked and mapped.
     */
    override fun c(source: Int, consumed: Long, available: Long): Long {
        return if (!enabled) {
            // If we're disabled, don't do anything
            c_2.b
        } else if (source == 1 && c_2.e(available) > 0) {
            // Pass the delta through the offset mapper and consume the result
            r_2.l(
                0f,
                offsetMapper(
                    c_2.e(
                        available
                    )
                )
            )
        } else {
            // Don't consume any available Offset
            c_2.b
        }
    }
}
