// Stand-in for PermissionX, whose AAR needs AndroidX: checks each permission, asks Android for the
// ones not granted and calls back with the granted and denied lists.
package com.permissionx.guolindev

import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.fragment.app.FragmentActivity

object PermissionX {
    fun init(activity: FragmentActivity) = PermissionMediator(activity)
}

class PermissionMediator(private val activity: FragmentActivity) {
    private var permissions = listOf<String>()

    fun permissions(list: List<String>) = apply { permissions = list }

    fun request(callback: (Boolean, List<String>, List<String>) -> Unit) {
        val missing = permissions.filter { activity.checkSelfPermission(it) != PERMISSION_GRANTED }
        if (missing.isEmpty()) return callback(true, permissions, emptyList())
        // Results come through the activity's hook here, whereas PermissionX uses its own
        // invisible fragment.
        activity.onPermissionsResult = { names, results ->
            activity.onPermissionsResult = null
            val denied = missing.filter { results.getOrNull(names.indexOf(it)) != PERMISSION_GRANTED }
            callback(denied.isEmpty(), permissions - denied.toSet(), denied)
        }
        activity.requestPermissions(missing.toTypedArray(), 1)
    }
}
