/*
 * Converts each committed view exposure into one log record and queues it with the Aliyun log
 * manager. The record is built in a fixed order: common info first, then begin time, event type,
 * duration, analytics distinct id, user id and language, then the element's own params. Before
 * that, a debug-only trace is written and the page_name and module_name keys are checked. A
 * missing key only logs an error, and the record is still sent.
 */
package app.json

import app.activity.LanguageManager
import app.analytics.AliyunLogManager
import app.analytics.SensorsTracker
import app.logger.AppLogger
import app.user.UserConfig
import app.util.AndroidUtils
import app.util2.AppHelper
import com.aliyun.sls.android.producer.Log
import com.tmall.wireless.viewtracker.ExposureCommitListener
import com.tmall.wireless.viewtracker.ExposureViewData

class ViewExposureTracker : ExposureCommitListener {
    override fun onExposureCommit(commonInfo: HashMap<String, Any?>?, viewData: ExposureViewData, exposureData: Long) {
        logDebugInfo(commonInfo, viewData, exposureData)

        verifyParams(commonInfo, viewData.params)

        val aliyunLog = Log()
        putParamsToAliYunLog(aliyunLog, commonInfo)
        putKnownParamsToAliYunLog(aliyunLog, viewData, exposureData)
        putParamsToAliYunLog(aliyunLog, viewData.params)

        AliyunLogManager.getInstance().addLog(aliyunLog)
    }

    private fun logDebugInfo(
        commonInfo: HashMap<String, Any?>?,
        viewData: ExposureViewData,
        exposureData: Long
    ) {
        val app = AppHelper.getAppComponent()
        // Outside debug mode this returns early, so the trace string is never built.
        if (!app.isDebugMode()) return

        AppLogger.logInfo(
            "ViewTracker",
            "====> isUIThread:${AndroidUtils.isMainThread()}" +
                ", viewTag:${viewData.viewTag}" +
                ", commonInfo:${commonInfo}" +
                ", viewData:${viewData.params}" +
                ", beginTime:${viewData.beginTime}" +
                ", exposureData:${exposureData}"
        )
    }

    private fun verifyParams(commonInfo: HashMap<String, Any?>?, elementInfo: HashMap<String, Any?>?) {
        // A key counts as present if either map holds a non-null value for it. The check never
        // stops the exposure from being logged.
        if (commonInfo?.get("page_name") == null && elementInfo?.get("page_name") == null)
            AppLogger.logError("曝光事件必要参数丢失! key:page_name, commonInfo:${commonInfo}, viewData:${elementInfo}")

        if (commonInfo?.get("module_name") == null && elementInfo?.get("module_name") == null)
            AppLogger.logError("曝光事件必要参数丢失! key:module_name, commonInfo:${commonInfo}, viewData:${elementInfo}")
    }

    private fun putKnownParamsToAliYunLog(
        aliyunLog: Log,
        viewData: ExposureViewData,
        exposureData: Long
    ) {
        // 曝光开始时间
        aliyunLog.putContent("begin_time", viewData.beginTime.toString())

        // 曝光，值为2
        aliyunLog.putContent("event_type", 2.toString())

        // 曝光时长
        aliyunLog.putContent("duration", exposureData.toString())

        // sa_distinct_id
        val sensorsTracker = SensorsTracker.getInstance()
        aliyunLog.putContent("sa_distinct_id", sensorsTracker.getDistinctId())

        // user_id
        if (UserConfig.getInstance().getUserId() > 0) {
            aliyunLog.putContent("user_id", UserConfig.getInstance().getUserId().toString())
        }

        // app_language
        aliyunLog.putContent("app_language", LanguageManager.getInstance().getLanguageCode())
    }

    @Suppress("SwallowedException")
    private fun putParamsToAliYunLog(aliyunLog: Log, params: HashMap<String, Any?>?) {
        if (params == null) return

        // A failure during iteration is logged and swallowed. Entries put before it stay in the
        // record, which is still queued.
        try {
            val iterator = params.entries.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Null values are skipped and the rest are stored via toString. For example,
                // {pos=3, tag=null} yields only pos="3".
                if (next.value == null) continue

                aliyunLog.putContent(next.key, next.value.toString())
            }
        } catch (e: Exception) {
            AppLogger.logException("ViewTracker", "putParamsToAliYunLog -> 遍历参数集合发生异常。", e)
        }
    }
}
