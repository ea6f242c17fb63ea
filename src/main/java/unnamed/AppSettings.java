/*
 * Holds process-wide flags and strings as static fields, some kept only in memory and others
 * persisted through KeyValueStore under keys produced by StringDecryptor when the class loads. The
 * cached value and the tracking flag are read lazily: the first read pulls them from the store,
 * and later reads use the static copy. The sync and priority flags go to the store on every read
 * and write. The enabled flag lives only in memory.
 */
package unnamed;

import android.text.TextUtils;

public class AppSettings
{
	public static final String syncKey = StringDecryptor.decrypt("");
	public static boolean syncPending;
	public static String cacheKey = StringDecryptor.decrypt("");
	public static boolean cacheNeedsLoad = true;
	public static String cachedValue;
	public static boolean changed;
	public static boolean trackingCache = false;

	public static boolean enabled = true;
	public static String trackingKey = StringDecryptor.decrypt("");
	public static String priorityKey = StringDecryptor.decrypt("");

	/**
	 * 返回是否启动
	 */
	public static boolean isEnabled()
	{
		return enabled;
	}

	public static void setEnabled(boolean enabled)
	{
		AppSettings.enabled = enabled;
		// Nothing in this class sets changed back to false, so after the first call it stays true.
		changed = true;
	}

	public static void setSync(boolean enabled)
	{
		KeyValueStore.putBoolean(syncKey, enabled);
	}

	/**
	 * 描述:判断是否同步
	 */
	public static boolean isSync()
	{
		return KeyValueStore.getBoolean(syncKey, false);
	}

	/**
	 * 保存缓存值
	 */
	public static void setCachedValue(String value)
	{
		cachedValue = value;
		KeyValueStore.putString(cacheKey, value);
	}

	/**
	 * 存储tracking
	 */
	public static void setTracking(boolean tracking)
	{
		trackingCache = tracking;
		KeyValueStore.putBoolean(trackingKey, tracking);
	}

	/**
	 * 读取缓存值，首次调用时从存储中加载
	 */
	public static String getCachedValue()
	{
		if(!TextUtils.isEmpty(cachedValue))
		{
			return cachedValue;
		}
		if(cacheNeedsLoad)
		{

			// Reads straight from KeyValueStore.storage with an empty default. cacheNeedsLoad then
			// blocks any further load, so if nothing was stored, later calls keep returning the
			// empty string until setCachedValue runs.
			cachedValue = KeyValueStore.storage.decodeString(cacheKey, "");
			cacheNeedsLoad = false;
		}
		return cachedValue;
	}

	public static boolean isTracking()
	{
		// Only a cached true short-circuits. While the cache holds false, every call reads the
		// store again.
		if(!trackingCache)
		{
			trackingCache = KeyValueStore.getBoolean(trackingKey, false);
		}
		return trackingCache;
	}

	public static boolean isPriority()
	{
		return KeyValueStore.getBoolean(priorityKey, false);
	}

	public static void setPriority(boolean priority)
	{
		KeyValueStore.putBoolean(priorityKey, priority);
	}
}
