/*
 * Stateless top-level helpers for formatting numbers, darkening colours, copying text to the
 * clipboard, relaunching the app, measuring usable screen width, hiding the soft keyboard and
 * tinting the status bar. None of these functions calls another or reads shared state; each takes
 * everything it needs as arguments.
 */
package app.keyboard

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import java.text.DecimalFormat
import java.util.regex.Pattern
import kotlin.system.exitProcess

/**
 * The "00" pattern pads to at least two integer digits, so 7 formats as "07" and 123 stays "123".
 */
val decimalFormat = DecimalFormat("00")

fun formatNumber(number: Int): String {
    val inputString = number.toString()
    // Every non-digit is removed first, so for -1234 the minus sign is dropped and "1234" is
    // parsed back to an Int.
    val cleanString: String = Pattern.compile("[^0-9]").matcher(inputString).replaceAll("")
    // Groups thousands with the default locale's separator, e.g. 1234 becomes "1,234" in an
    // English locale.
    return String.format("%,d", cleanString.toInt())
}

/**
 * The result is always fully opaque because Color.rgb drops alpha. For example, 0x80FF1010 gives
 * red 230, and green and blue become 16-25, clamped to 0.
 */
fun darkenColor(color: Int): Int {
    // Extract the red, green, and blue components from the color
    var r = Color.red(color)
    var g = Color.green(color)
    var b = Color.blue(color)

    // Decrease each component by 25
    r -= 25
    g -= 25
    b -= 25

    // Ensure the values do not go below 0
    r = if (r < 0) 0 else r
    g = if (g < 0) 0 else g
    b = if (b < 0) 0 else b

// Return the darker color
    return Color.rgb(r, g, b)
}

fun copyToClipboard(context: Context, textToCopy: String) {
    val clipboard = context.getSystemService<ClipboardManager>() as ClipboardManager
    // The label only describes the clip; the copied content is textToCopy.
    val clip = ClipData.newPlainText("SomoSalat", textToCopy)
    clipboard.setPrimaryClip(clip)
}

/**
 * Does nothing when context is null or the package has no launch intent.
 */
fun restartApp(context: Context?) {
    try {
        context?.let {
            it.packageManager?.getLaunchIntentForPackage(it.packageName)?.also { i ->
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                it.applicationContext.startActivity(i)
                // Kills the current process right after starting the launcher activity, so no code
                // after this call runs in this process.
                exitProcess(0)
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("restart", "Could not Restart")
    }
}


/**
 * On API 30+, hidden system bars are still subtracted, so 1080 bounds with a 126 right inset gives
 * 954. Older versions return the raw display widthPixels.
 */
fun getScreenWidth(activity: Activity): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        activity.windowManager.currentWindowMetrics.let {
            val insets = it.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            it.bounds.width() - insets.left - insets.right
        }
    } else DisplayMetrics().also { @Suppress("DEPRECATION") activity.windowManager.defaultDisplay.getMetrics(it) }.widthPixels
}

fun hideKeyboard(activity: Activity) {
    val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    var view: View? = activity.currentFocus

    // With nothing focused, a new View that is not attached to any window supplies the token.
    if (view == null) view = View(activity)

    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun setStatusBarColor(window: Window, color: Int) {
    window.apply {
        // The status bar colour only takes effect when translucent status is cleared and system
        // bar backgrounds are drawn, so both flags are set first.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
    }
}
