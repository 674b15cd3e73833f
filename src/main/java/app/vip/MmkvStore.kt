/*
 * Reads and writes Longs in the store returned by AdDialogAction.GET_MMKV, which is fetched again
 * on every access.
 */
package app.vip

import com.tencent.mmkv.MMKV

object MmkvStore {
    private val mmkv get() = AdDialogAction.GET_MMKV() as MMKV

    fun read(default: Long, key: String) = mmkv.decodeLong(key, default)

    fun write(value: Long, key: String) = mmkv.encode(key, value)
}
