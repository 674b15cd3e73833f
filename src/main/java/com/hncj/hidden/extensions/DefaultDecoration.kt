/*
 * Holds a divider type and a spacing value, and only setDivider can change the spacing from
 * outside.
 */
package com.hncj.hidden.extensions

import decoration.DividerType

class DefaultDecoration {
    var dividerType: DividerType? = null
    var space = 0
        private set

    fun setDivider(space: Int) {
        this.space = space
    }
}
