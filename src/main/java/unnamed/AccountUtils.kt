/*
 * isLogin is false for a null context; otherwise it asks WxBindManager whether a WeChat account is
 * bound.
 */
package unnamed

import android.content.Context
import com.xm.ark.base.wx.WxBindManager

/** The user's sign-in state: signed in once a WeChat account is bound. */
object AccountUtils {
    @JvmStatic
    fun isLogin(context: Context?) = context != null && WxBindManager.getInstance().isWxBind()
}
