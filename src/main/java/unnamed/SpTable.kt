/*
 * Wraps typed put and get calls for Int, Long and Boolean keys, forwarding each key, value and
 * default unchanged to SharedPrefs and returning its result.
 */
package unnamed

class SpTable(name: String) {

    companion object {
        @JvmStatic
        fun open(tableName: String): SpTable {
            return SpTable(tableName)
        }
    }

    fun putInt(key: String?, value: Int) {
        SharedPrefs.putInt(key, value)
    }

    fun putLong(key: String?, value: Long) {
        SharedPrefs.putLong(key, value)
    }

    fun putBoolean(key: String?, value: Boolean) {
        SharedPrefs.putBoolean(key, value)
    }

    fun getInt(key: String?, defValue: Int): Int {
        return SharedPrefs.getInt(key, defValue)
    }

    fun getLong(key: String?, defValue: Long): Long {
        return SharedPrefs.getLong(key, defValue)
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return SharedPrefs.getBoolean(key, defValue)
    }
}
