// Stand-in for Tencent's MMKV, whose native library does not load here: the one default store,
// kept in memory, with the Long reads and writes that MmkvStore makes.
package com.tencent.mmkv

class MMKV private constructor() {
    /**
     * Kept only in memory, whereas MMKV persists its values to files.
     */
    private val values = HashMap<String, Long>()

    fun decodeLong(key: String, defaultValue: Long) = values[key] ?: defaultValue

    fun encode(key: String, value: Long) {
        values[key] = value
    }

    companion object {
        private val default = MMKV()

        fun defaultMMKV() = default
    }
}
