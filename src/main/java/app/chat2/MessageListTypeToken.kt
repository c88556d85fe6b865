package app.chat2

import com.belleno.app.data.model.Message
import com.google.gson.reflect.TypeToken

/**
 * 消息列表的 TypeToken，用于 Gson 反序列化消息记录。
 */
class MessageListTypeToken : TypeToken<List<Message>>()
