/*
 * Wraps an action as a one-argument callback. Type 0 returns Unit, and other types return the
 * action's result.
 */
package app.vip

class ClickAction(private val action: () -> Any?, private val type: Int) : (Any) -> Any? {
    override fun invoke(view: Any): Any? {
        when (type) {
            0 -> { action.invoke() }
            else -> {
                return action.invoke()
            }
        }
        return Unit
    }
}
