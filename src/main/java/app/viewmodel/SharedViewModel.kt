package app.viewmodel

import androidx.lifecycle.ViewModel

/** The view model that app.account.ui.getViewModel shares on an activity or a parent fragment (no member is called). */
class SharedViewModel : ViewModel()
