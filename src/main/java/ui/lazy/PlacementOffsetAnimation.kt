package ui.lazy

// Moves the item's animated offset to its target offset, then clears its in-progress flag.
class PlacementOffsetAnimation(
    val item: v0_2
) {
    /**
     * If the call below throws or is cancelled, the flag is not cleared.
     */
    suspend fun animate() {
        item.b.d(g2.g_2(item.c))

        item.d.value = false
    }
}
