package state

internal class SetSlotValuesAction(
    private val slot: Int,
    private val scale: Float,
    private vararg val items: Item
) : (StateHolder) -> Unit {
    override fun invoke(state: StateHolder) {
        val slotReference = state.slot(slot)
        var slotState = slotReference.value

        // A slot that doesn't yet hold a SlotState gets a new one with type 6, which is stored and
        // attached before any values are added.
        if (slotState !is SlotState) {
            slotState = SlotState(state).also { slotState ->
                slotState.type = 6

                slotReference.apply {
                    value = slotState

                    attach(slotState.toHandle())
                }
            }
        }

        // Values are appended to any already held, and each call replaces the scale with the
        // density-converted pixel value.
        slotState.values.addAll(items.map { it.value })
        slotState.scale = state.density.toPx(scale)
    }
}
