/*
 * Sends picked media or a location through ChatViewModel when a callback fires with one argument.
 * Kind 0 sends a picked Uri as "image", and kind 1 sends a picked File as "video". Kind 2 clears
 * two flags and sends a LocationItem as a "location" text, with its coordinates in an extra map.
 * chatId, chatType and isGroup are forwarded unchanged to the send call in every kind.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui2.LocationItem
import app.chat2.ChatViewModel
import java.io.File

@Suppress("UNCHECKED_CAST")
class MediaSendCallback : (Any?) -> Unit {
    val chatId: String

    val kind: Int

    /**
     * A Context in kinds 0 and 1; a Boolean state cleared in kind 2.
     */
    val context: Any?

    val uploader: ChatViewModel

    val chatType: Int

    val isGroup: Boolean

    /**
     * Holds a Uri in kind 0, a File in kind 1 and a Boolean in kind 2.
     */
    val pickedFile: MutableState<*>

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Nothing is sent unless p1 is true and a Uri is picked.
                if (p1 as Boolean) {
                    if ((pickedFile.value as Uri?) != null) {
                        val value = pickedFile.value as Uri?
                        uploader.sendMediaMessage(context as Context, chatId, chatType, value!!, "image", false, isGroup)
                    }
                }
            }

            1 -> {
                val send = p1 as Boolean
                val file = pickedFile.value as File?
                if (send && file != null && file.exists() && file.length() > 0L) {
                    uploader.sendFileMessage(context as Context, chatId, chatType, file, "video", null, null, isGroup)
                }
            }

            else -> {
                val location = p1 as LocationItem
                (pickedFile as MutableState<Boolean>).value = false

                (context as MutableState<Boolean>).value = false

                val extra = mapOf(
                    "latitude" to location.latitude,
                    "longitude" to location.longitude,
                    "locationName" to location.name,
                    "locationAddress" to location.address
                )
                // Example: name "Park" with an empty address gives "Park ", which trims to "Park";
                // if both are empty the body is empty.
                val trim = (location.name + ' ' + location.address).trim()
                uploader.sendTextMessage(chatId, chatType, trim, "location", null, null, extra, isGroup)
            }
        }
    }

    /**
     * Always builds kind 2.
     */
    constructor(uploader: ChatViewModel, chatId: String, chatType: Int, isGroup: Boolean, pickedFile: MutableState<*>, context: MutableState<*>) : super() {
        this.uploader = uploader
        this.chatId = chatId
        this.kind = 2
        this.context = context
        this.chatType = chatType
        this.isGroup = isGroup
        this.pickedFile = pickedFile
    }

    constructor(uploader: ChatViewModel, context: Context, chatId: String, chatType: Int, isGroup: Boolean, pickedFile: MutableState<*>, kind: Int) : super() {
        this.uploader = uploader
        this.chatId = chatId
        this.kind = kind
        this.context = context
        this.chatType = chatType
        this.isGroup = isGroup
        this.pickedFile = pickedFile
    }

}
