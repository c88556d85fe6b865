package app.ui2

import com.google.gson.reflect.TypeToken

// ============ TypeToken for Gson deserialization ============

class AvatarMapTypeToken :
    TypeToken<Map<String, GroupAvatarDiskEntry>>()
