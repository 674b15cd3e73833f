package app.vip

import com.hncj.hidden.extensions.DefaultDecoration
import decoration.DividerType

class DecorationAction(private val type: Int) : (Any?) -> Unit {
    companion object {
        @JvmField
        val DISMISS_CLICK = DecorationAction(4)
    }

    override fun invoke(decoration: Any?) {
        when (type) {
            // Types 0 to 3 cast decoration to DefaultDecoration and set grid dividers of different
            // spacing.
            0 -> { (decoration as DefaultDecoration).applyDivider(14) }
            1 -> { (decoration as DefaultDecoration).applyDivider(22) }
            2 -> { (decoration as DefaultDecoration).applyDivider(30) }
            3 -> { (decoration as DefaultDecoration).applyDivider(19) }
            // Type 4 ignores its argument and closes the login dialog, as AdDialogAction types 7
            // and 8 do.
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
