package app.vip

import com.hncj.hidden.extensions.DefaultDecoration
import decoration.DividerType

class DecorationAction(private val type: Int) : (Any?) -> Unit {
    companion object {
        @JvmField
        val DISMISS_CLICK = DecorationAction(4)
    }

    override fun invoke(p1: Any?) {
        when (type) {
            // Types 0 to 3 cast p1 to DefaultDecoration and set grid dividers of different
            // spacing.
            0 -> { (p1 as DefaultDecoration).applyDivider(14) }
            1 -> { (p1 as DefaultDecoration).applyDivider(22) }
            2 -> { (p1 as DefaultDecoration).applyDivider(30) }
            3 -> { (p1 as DefaultDecoration).applyDivider(19) }
            // Type 4 ignores p1 and closes the login dialog, as AdDialogAction types 7 and 8 do.
            4 -> {
                try {
                    if (LoginSession.dialog?.isShowing == true) {
                        LoginSession.dialog?.dismiss()
                        LoginSession.dialog = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    private fun DefaultDecoration.applyDivider(space: Int) {
        setDivider(space)
        dividerType = DividerType.GRID
    }
}
