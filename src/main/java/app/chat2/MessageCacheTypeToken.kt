package app.chat2

import com.belleno.app.data.model.Message
import com.google.gson.reflect.TypeToken

/** The type of a legacy cached message list ("msg_cache_*" in the cache preferences), read by migrateLegacyCache. */
class MessageCacheTypeToken : TypeToken<List<Message>>()
