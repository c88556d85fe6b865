package app.ui

import com.belleno.app.data.model.User

/** A job publisher's name as the job pages show it: the nickname, or "招聘者" (as JobPublisherCallback gives). */
internal val User.name: String get() = nickname ?: "招聘者"
