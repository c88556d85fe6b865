/*
 * Arms two background wake-ups for a logged-in session: a one-shot alarm broadcast to
 * KeepAliveReceiver three minutes out, then a persisted periodic job on KeepAliveJobService.
 * scheduleKeepAlive is the entry point. It does nothing without a session token, and it only
 * attempts the job after the alarm was set. The alarm fires once per call, so each call arms one
 * more wake-up.
 */
package app.account.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.api.SessionManager
import com.belleno.app.services.KeepAliveJobService
import com.belleno.app.services.KeepAliveReceiver

/**
 * 保活调度器
 * 统一的保活调度入口，依次激活多层保活（AlarmManager + JobScheduler）
 * 
 * 多层保活策略：
 * 1. AlarmManager - 基础心跳调度（3 分钟后唤醒）
 * 2. JobScheduler - 系统级保活（15 分钟一次）
 */
object KeepAliveScheduler {

    /**
     * 安排保活任务
     */
    fun scheduleKeepAlive(context: Context) {
        if (SessionManager.getToken() == null) {
            return
        }

        // The application context is used so the alarm and the job are not bound to an activity or
        // service passed in by the caller.
        val appContext = context.applicationContext

        // 层 1: AlarmManager 心跳调度；取不到 AlarmManager 时不再调度层 2
        if (!scheduleAlarmManager(appContext)) {
            return
        }

        // 层 2: JobScheduler 系统级保活
        scheduleJobScheduler(appContext)
    }

    /**
     * 使用 AlarmManager 调度心跳
     * @return 是否取得 AlarmManager
     */
    private fun scheduleAlarmManager(context: Context): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            ?: return false

        val requestCode = 1102
        val intent = Intent(context, KeepAliveReceiver::class.java).apply {
            action = "com.example.app.KEEP_ALIVE"
        }

        // The request code and intent are the same on every call, so FLAG_UPDATE_CURRENT reuses
        // the same PendingIntent, and setting the alarm again replaces the pending one instead of
        // adding a second.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // 设置 3 分钟后的唤醒
        val triggerTime = SystemClock.elapsedRealtime() + 3 * 60 * 1000L
        // setAndAllowWhileIdle lets the alarm fire during Doze, at the cost of inexact timing.
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            triggerTime,
            pendingIntent
        )
        return true
    }

    /**
     * 使用 JobScheduler 调度系统级保活
     * 15 分钟一次
     */
    private fun scheduleJobScheduler(context: Context) {
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler
            ?: return

        // 检查是否已经调度
        val allJobs = jobScheduler.allPendingJobs
        // Scheduling id 1102 again would replace the existing periodic job and restart its
        // interval, so an existing one is left alone.
        if (allJobs.any { it.id == 1102 }) {
            // 已经调度，不需要重复
            return
        }

        val jobInfo = JobInfo.Builder(
            1102, // JobId
            ComponentName(context, KeepAliveJobService::class.java)
        ).apply {
            setPersisted(true) // 持久化，重启后不丢失
            setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY) // 需要网络
            setPeriodic(15 * 60 * 1000L) // 15 分钟一次
        }.build()

        jobScheduler.schedule(jobInfo)
    }
}
