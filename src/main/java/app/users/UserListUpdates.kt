package app.users

import app.ui3.SearchUser

/**
 * The user search's result list as the add-friend page shows it (app.ui3.loadUsersSuspend): one row
 * per user, the first of each id kept, in the server's order.
 */
fun updateUsers(users: List<SearchUser>): List<SearchUser> = users.distinctBy { it.id }
