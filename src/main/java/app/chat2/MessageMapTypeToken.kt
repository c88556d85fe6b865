package app.chat2

import com.belleno.app.data.model.Message
import com.google.gson.reflect.TypeToken

/**
 * Gson 反序列化 Map<String, List<Message>> 所用的 TypeToken
 */
class MessageMapTypeToken : TypeToken<Map<String, List<Message>>>()
