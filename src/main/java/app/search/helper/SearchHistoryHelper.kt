package app.search.helper

import app.util.JsonUtils
import app.util.prefs.PrefsHelper
import app.util2.AppHelper

/**
 * Keeps the search keywords in prefs, newest first. Changes are written only by save().
 */
class SearchHistoryHelper : PrefsHelper(AppHelper.getContext(), "search_history", 0) {
    private val historyKey = "key_search_history"
    private val maxSize = 10

    private val history: MutableList<String> = mutableListOf()

    /** The saved keywords, read again each time: another helper (the search page's) may have saved since. */
    val searchHistoryList: List<String>
        get() = load()

    private fun load(): MutableList<String> = history.apply {
        clear()
        addAll(JsonUtils.parseArray(getString(historyKey, null), String::class.java) ?: emptyList())
    }

    fun setSearchHistoryList(list: List<String>) {
        history.clear()
        history.addAll(list)
    }

    /**
     * A repeated keyword moves to the front; the oldest keywords beyond maxSize are dropped.
     */
    fun addKeyword(keyword: String) {
        load().remove(keyword)
        history.add(0, keyword)
        while (history.size > maxSize) {
            history.removeAt(history.size - 1)
        }
    }

    fun save() {
        putString(historyKey, JsonUtils.toJsonListString(history)).apply()
    }
}
