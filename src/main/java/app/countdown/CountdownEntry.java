/*
 * Holds one countdown: its starting length, the elapsedRealtime instant it ends, and a LiveData
 * carrying the milliseconds left. start() fixes the end instant, and CountdownManager's ticks then
 * post new remaining values into the LiveData.
 */
package app.countdown;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

/**
 * 每个定时的实体
 */
public class CountdownEntry {
    /**
     * 记录还有多久结束
     */
    public MutableLiveData<Long> liveData;
    /**
     * 还有多久结束
     */
    public long duration;
    /**
     * 结束时间点
     * {@link SystemClock#elapsedRealtime()}
     * 基于系统开机时间的，不会随网络时间，本地时间，手动修改的时间，时区变化而变化
     */
    public long expireTime;

    /**
     * Stays true until start() runs; a pending entry counts as inactive and the tick loop skips
     * it.
     */
    public boolean pending = true;

    public CountdownEntry(long duration) {
        this.duration = duration;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public MutableLiveData<Long> getLiveData() {
        // The LiveData is created lazily and seeded with duration, so a fresh entry reads as its
        // full length; a duration of 0 makes it finished at once.
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            liveData.setValue(duration);
        }
        return liveData;
    }

    /**
     * 定时器是否结束了
     */
    public boolean isFinished() {
        return getLiveData().getValue() == null || getLiveData().getValue() <= 0;
    }

    public boolean isInactive() {
        return isFinished() || pending;
    }

    public final synchronized void start() {
        // An expireTime of 0 means the entry was never started; a restart uses the value left in
        // the LiveData instead, so 3000 left at elapsedRealtime 10000 gives 13000.
        if (expireTime == 0) {
            //第一次启动
            expireTime = SystemClock.elapsedRealtime() + duration;
        } else {
            long temp = getLiveData().getValue() != null ? getLiveData().getValue() : 0;
            //按剩余时间重新计算结束时间点
            expireTime = SystemClock.elapsedRealtime() + temp;
        }
        this.pending = false;
    }
}
