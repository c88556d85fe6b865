package app.ui3

import android.content.Context
import app.asr.BellenoHelper

/**
 * The about page's 访问官网 row (SettingsLambda): opens the app's site, the host of its legal pages
 * (MainActivityAction), in the browser. The version is the caller's; no file puts it into the address.
 */
internal fun openOfficialSite(context: Context, version: String) {
    BellenoHelper.openUrl(context, "https://app.example/")
}
