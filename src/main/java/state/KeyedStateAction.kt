package state

internal class KeyedStateAction(
    private val key: Any?,
    private vararg val items: Item,
    private val update: StateUpdate
) : (StateHolder) -> Unit {
    override fun invoke(state: StateHolder) {
        // A null key gets a fresh key from an incrementing counter, so keyless calls never share a
        // KeyedState.
        val helperKey = key ?: "__HELPER_KEY_${state.helperKeyCount++}__"

        var keyedState = state.keyedSlots[helperKey] as KeyedState?

        if (keyedState == null) {
            keyedState = KeyedState(state).apply {
                key = helperKey
            }

            state.keyedSlots[helperKey] = keyedState
        }

        keyedState.values.addAll(items.map { it.value })
        keyedState.scale = update.scale
        keyedState.apply()

        // Alpha goes to the slot named by the first item's value, so with no items a non-null
        // alpha throws.
        update.alpha?.let { alpha ->
            state.slot(items[0].value).alpha = alpha
        }
    }
}
