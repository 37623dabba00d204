package com.prirozo.app.ui.history

/** One entry of the log history: a meal, symptom or bowel record, as the history screen's click callbacks receive it. */
typealias LogListItem = Any
