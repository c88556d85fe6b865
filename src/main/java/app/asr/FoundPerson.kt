package app.asr

/** 查找到的用户 */
data class Found(val person: YouziQrPerson) : LookupResult()
