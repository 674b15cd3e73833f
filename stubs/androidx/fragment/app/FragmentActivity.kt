// Stand-in for AndroidX's FragmentActivity, which no reachable registry serves: a plain Activity
// that hands permission results on, as AndroidX does to its fragments, to the PermissionX request.
package androidx.fragment.app

import android.app.Activity

/**
 * A plain Activity here, without the fragment manager that AndroidX's class has.
 */
open class FragmentActivity : Activity() {
    internal var onPermissionsResult: ((Array<out String>, IntArray) -> Unit)? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        onPermissionsResult?.invoke(permissions, grantResults)
    }
}
