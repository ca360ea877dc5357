package com.valrevan.immediateposition.data.entity.event

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a string list whatever form the server sends it in: an array (non-string entries are
 * skipped), a single string (one entry, none when blank), or anything else as null.
 */
class SafeStringListAdapter : TypeAdapter<ArrayList<String>?>() {
    override fun write(out: JsonWriter, value: ArrayList<String>?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginArray()
        value.forEach { out.value(it) }
        out.endArray()
    }

    override fun read(reader: JsonReader): ArrayList<String>? {
        return when (reader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<String>()
                reader.beginArray()
                while (reader.hasNext()) {
                    if (reader.peek() == JsonToken.STRING) list.add(reader.nextString()) else reader.skipValue()
                }
                reader.endArray()
                list
            }
            JsonToken.STRING -> reader.nextString().let { if (it.isBlank()) arrayListOf() else arrayListOf(it) }
            else -> {
                reader.skipValue()
                null
            }
        }
    }
}
