/*
 * Gson adapter that reads any scalar JSON token as a String: null becomes an empty string, numbers
 * are read as the API's String adapter reads them (readNumberText), booleans through nextBoolean,
 * and everything else through nextString. Writing emits a JSON null or
 * the string unchanged.
 */
package com.belleno.app.data.local

import com.belleno.app.data.api.readNumberText
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class MessageDatabaseGson1 : TypeAdapter<String>() {
        override fun read(reader: JsonReader): String {
            return when (reader.peek()) {
                // The null token must be consumed with nextNull before returning, or the reader
                // stays on it.
                JsonToken.NULL -> {
                    reader.nextNull()
                    ""
                }
                // A number token 42 is read back as the string "42".
                JsonToken.NUMBER -> readNumberText(reader)
                JsonToken.BOOLEAN -> reader.nextBoolean().toString()
                else -> reader.nextString()
            }
        }

        override fun write(writer: JsonWriter, value: String?) {
            if (value == null) {
                writer.nullValue()
            } else {
                writer.value(value)
            }
        }
    }
