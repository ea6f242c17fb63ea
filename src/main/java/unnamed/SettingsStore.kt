/*
 * Keeps app-wide counters, timestamps and flags as top-level properties and functions. Each one
 * reads or writes a single key through SpTable, opened on "sp_table_config" either directly or via
 * getConfigTable. Reads fall back to a default when the key is absent (mostly 0, some true or
 * false), so callers always get a value. resetDailyWidgetState ties the pieces together: it
 * records a first-run time once, and on a new day it clears several daily counters and flags
 * through the setters defined here. Every access opens a new SpTable, so no SpTable instance is
 * kept between calls.
 */
package unnamed

/**
 * Reads 0 until a count has been stored under APP_OPEN_NUMBER.
 */
var appOpenNumber: Int
    get() = SpTable.open("sp_table_config").getInt("APP_OPEN_NUMBER", 0)
    set(value) {
        if(value>Int.MAX_VALUE){
            SpTable.open("sp_table_config").putInt("APP_OPEN_NUMBER", Int.MAX_VALUE)
        }else{
            SpTable.open("sp_table_config").putInt("APP_OPEN_NUMBER", value)
        }
    }

/**
 * Only read here, so it stays 0 until something writes KEY_OPEN_APP_TIME.
 */
val appOpenTime
    get() = SpTable.open("sp_table_config").getLong("KEY_OPEN_APP_TIME", 0)

val junkCleanPage
    get() = SpTable.open("sp_table_config").getInt("KEY_JUNK_CLEAN_PAGE", 0)

val openVipTime
    get() = getConfigTable().getLong("KEY_OPEN_VIP_TIME", 0)


fun saveShowHomeGuide(value: Boolean) {
    SpTable.open("sp_table_config").putBoolean("KEY_SHOW_HOME_GUIDE_MASKasdasd", value)
}

fun setJunkCleanPage(page: Int) {
    SpTable.open("sp_table_config").putInt("KEY_JUNK_CLEAN_PAGE", page)
}

fun setArriveResultPage(page: Int) {
    SpTable.open("sp_table_config").putInt("KEY_ARRIVE_RESULT_PAGE", page)
}

fun setAutoCleanTime(time: Long) {
    getConfigTable().putLong("KEY_AUTO_CLEAN_TIME", time)
}

fun setVipLastShowTime(time: Long) {
    getConfigTable().putLong("KEY_VIP_LAST_SHOW_TIME", time)
}

fun getAutoBoostTime(): Long {
    return getConfigTable().getLong("KEY_AUTO_BOOST_TIME", 0)
}

fun getAutoCleanTime(): Long {
    return getConfigTable().getLong("KEY_AUTO_CLEAN_TIME", 0)
}

/**
 * Picks the value lazily, with 0 meaning not yet chosen. The first call draws a random number from
 * 20 to 500 inclusive and stores it, and later calls return that stored number. For example, a
 * first draw of 137 is returned on every call after.
 */
fun getImageRestorationPhoto(): Int {
    var value=getConfigTable().getInt("KEY_IMAGE_RESTORATION_PHOTO", 0)
    if(value==0){
        value=(20..500).random()
        getConfigTable().putInt("KEY_IMAGE_RESTORATION_PHOTO",value)
    }
    return value
}

/**
 * Opens the same table name that the direct SpTable.open calls use, so a key written through one
 * path is read back by the other.
 */
fun getConfigTable() = SpTable.open("sp_table_config")

/**
 * Defaults to true, so the flag counts as on until false is stored through setConfigFstProgress.
 */
fun getConfigFstProgress(): Boolean {
    return SpTable.open("sp_table_config").getBoolean("KEY_CONFIG_FST_PROGRESS", true)
}

fun setConfigFstProgress(config: Boolean) {
    SpTable.open("sp_table_config").putBoolean("KEY_CONFIG_FST_PROGRESS", config)
}

fun getContinueConfigFstProgress(): Boolean {
    return SpTable.open("sp_table_config").getBoolean("KEY_CONTINUE_CONFIG_FST_PROGRESS", true)
}

fun setContinueConfigFstProgress(config: Boolean) {
    SpTable.open("sp_table_config").putBoolean("KEY_CONTINUE_CONFIG_FST_PROGRESS", config)
}


fun getSetWallpaper(): Boolean {
    return SpTable.open("sp_table_config").getBoolean("KEY_SET_WALLPAPER", false)
}

fun setSetWallpaper(enabled: Boolean) {
    SpTable.open("sp_table_config").putBoolean("KEY_SET_WALLPAPER",enabled)
}


/**
 * Defaults to true when nothing has been stored yet.
 */
fun getLockscreenNewsOpenOrNot(): Boolean {
    return SpTable.open("sp_table_config").getBoolean("KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT", true)
}


private const val SETTING_WIDGET_SUCCESS = "SETTING_WIDGET_SUCCESS"
fun setSettingWidgetSuccess(success:Boolean){
    getConfigTable().putBoolean(SETTING_WIDGET_SUCCESS,success)
}


private const val WIDGET_UPDATE_NUMBER = "WIDGET_UPDATE_NUMBER"

fun getWidgetUpdateNumber(): Int{
    return getConfigTable().getInt(WIDGET_UPDATE_NUMBER,0)
}

fun setWidgetUpdateNumber(n:Int){
    getConfigTable().putInt(WIDGET_UPDATE_NUMBER,n)
}


private const val SHOW_INSERT_PAGE_TIME = "SHOW_INSERT_PAGE_TIME"

fun setShowInsertPageTime(value:Long) {
    getConfigTable().putLong(SHOW_INSERT_PAGE_TIME,value)
}

fun getShowInsertPageTime() =  getConfigTable().getLong(SHOW_INSERT_PAGE_TIME,0)


private const val SHOW_INSERT_PAGE_LOOP_24_STAR_TIME = "SHOW_INSERT_PAGE_LOOP_24_STAR_TIME"

fun getShowInsertPageLoop24StarTime() =  getConfigTable().getLong(
    SHOW_INSERT_PAGE_LOOP_24_STAR_TIME,0)


private const val SHOW_INSERT_PAGE_NUMBER = "SHOW_INSERT_PAGE_NUMBER"

fun setShowInsertPageNumber(value:Int) {
    getConfigTable().putInt(SHOW_INSERT_PAGE_NUMBER,value)
}

fun getShowInsertPageNumber() =  getConfigTable().getInt(SHOW_INSERT_PAGE_NUMBER,0)

private const val KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME = "KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME"

fun getConfigNotifyFirstClickIntervalTime(): Long {
    return getConfigTable().getLong(KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME,0)
}



private const val is_go_home = "is_go_home"
fun setGoHome(goHome:Boolean){

    getConfigTable().putBoolean(is_go_home,goHome)
}

private const val KEY_CONSULTING_SWITCH = "KEY_CONSULTING_SWITCH"

fun getConsultingSwitch(): Boolean {
    return getConfigTable().getBoolean(KEY_CONSULTING_SWITCH, true)
}


/// 每天定时更新一些数据
fun resetDailyWidgetState() {
    // A single timestamp is taken and used for both the first-record write and the same-day
    // comparison.
    val nowTime = System.currentTimeMillis()

    // The first-record time is written only while it is still 0, so it keeps the time of the
    // earliest call.
    val firstRecordTime = getConfigTable().getLong("kfoat_dkqweqfkdkdf", 0)
    if (firstRecordTime == 0L) {
        getConfigTable().putLong("kfoat_dkqweqfkdkdf", nowTime)
    }
    val lastSaveTime = getConfigTable().getLong("kfoatid_dkcvdffalsldf", 0)
    // The branch runs only when isToday says the stored save time is not on the day of nowTime. A
    // later call on the same day skips it, so counters raised in between survive until the next
    // day.
    if (!isToday(lastSaveTime, nowTime)) {
        // 存储保存时间
        getConfigTable().putLong("kfoatid_dkcvdffalsldf", nowTime)

        // Turns the home guide flag and the widget daily limit back to false, and sets the
        // result-page show count and the arrive-result, junk-clean and exit-widget counters to 0.
        saveShowHomeGuide(false)
        getConfigTable().putBoolean("KEY_WIDGET_DAILY_LIMIT", false)
        getConfigTable().putInt("KEY_RESULT_PAGE_SHOW_TIMES", 0)

        setArriveResultPage(0)
        setJunkCleanPage(0)
        setExitAppShowWidget(0)
    }
}

/**
 * Read side of the counter that resetDailyWidgetState sets to 0 on each new day.
 */
fun getExitAppShowWidget() = SpTable.open("sp_table_config").getInt("KEY_EXIT_APP_SHOW_WIDGET", 0)
fun setExitAppShowWidget(page: Int) {
    SpTable.open("sp_table_config").putInt("KEY_EXIT_APP_SHOW_WIDGET", page)
}

/**
 * Counterpart of setArriveResultPage, read as 0 after a daily reset.
 */
fun getArriveResultPage() = SpTable.open("sp_table_config").getInt("KEY_ARRIVE_RESULT_PAGE", 0)
