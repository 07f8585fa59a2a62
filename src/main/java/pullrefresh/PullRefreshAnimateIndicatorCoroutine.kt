package pullrefresh

import pullrefresh.o_2
import r.u0_2

suspend fun animateIndicatorTo(state: o_2, targetOffset: Float) {
    // Every value the callback gets is written to state.g; the second argument is ignored.
    u0_2.b(state.b(), targetOffset) { value, _ ->
        state.g.setValue(value)
    }
}
