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

    private val history: MutableList<String> =
        JsonUtils.parseArray(getString(historyKey, null), String::class.java)?.toMutableList() ?: mutableListOf()

    val searchHistoryList: List<String>
        get() = history

    fun setSearchHistoryList(list: List<String>) {
        history.clear()
        history.addAll(list)
    }

    /**
     * A repeated keyword moves to the front; the oldest keywords beyond maxSize are dropped.
     */
    fun addKeyword(keyword: String) {
        history.remove(keyword)
        history.add(0, keyword)
        while (history.size > maxSize) {
            history.removeAt(history.size - 1)
        }
    }

    fun save() {
        putString(historyKey, JsonUtils.toJsonListString(history)).apply()
    }
}
