package app.contacts

/** The app's own accounts: the official team (18), customer service (21) and the file transfer helper (22). */
object OfficialAccounts {
    fun isOfficial(id: Int): Boolean = id == 18 || id == 21 || id == 22
}
