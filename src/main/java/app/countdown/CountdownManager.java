/*
 * Keeps countdowns by string key in a process-wide instance and drives all of them with one
 * Handler loop. startCountdown creates or resets an entry, starts it and sends a tick message of
 * what 1 if none is queued. Each tick posts the time left for every started, unfinished entry and
 * reschedules itself 100 ms later while any entry still has time. Callers observe the returned
 * LiveData.
 */
package app.countdown;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用LiveData来接受倒计时, 可能有些页面同时有多个需要倒计时的地方 (倒计时列表等)
 */
public class CountdownManager {

    public static class InstanceHolder {
        public static CountdownManager instance = new CountdownManager();
        public static CountdownManager get() {
            return instance;
        }
    }

    public Map<String, CountdownEntry> entries = new HashMap<>();
    /**
     * Built with Handler's no-argument constructor, so it runs on the Looper of the thread that
     * creates the manager.
     */
    public final TickHandler handler;

    public CountdownManager() {
        handler = new TickHandler();
    }

    public static CountdownManager getInstance() {
        return CountdownManager.InstanceHolder.get();
    }

    /**
     * 有没有记录下这个启动的倒计时
     * @param key 惟一标识
     */
    public boolean contains(String key) {
        return entries.containsKey(key);
    }

    /**
     * 获取本地倒计时的剩余时间
     * @param key 惟一标识
     */
    public LiveData<Long> getCountdown(String key) {
        CountdownEntry entry = entries.get(key);
        if (entry == null) {
            // An unknown key gets a detached LiveData with no value, and no tick will ever update
            // it.
            return new MutableLiveData<>();
        }
        return entry.getLiveData();
    }

    /**
     * 是否没有记录这个倒计时
     * @param key 惟一标识
     */
    public boolean isNotTracked(String key) {
        return !entries.containsKey(key);
    }

    /**
     * 移除某个
     * @param key 惟一标识
     */
    public void remove(String key){
        if (entries.get(key) == null) {
            return;
        }
        entries.remove(key);
    }

    /**
     * 启动倒计时
     * @param key 惟一标识
     */
    public LiveData<Long> startCountdown(String key, long duration) {
        // Writes go through LiveData.setValue, which must run on the main thread; an empty or null
        // key starts nothing and returns a LiveData with no value.
        if (TextUtils.isEmpty(key)) {
            return new MutableLiveData<>();
        }

        CountdownEntry entry = entries.get(key);
        if (entry == null) {
            entry = new CountdownEntry(duration);
            entries.put(key, entry);
        } else {
            //更新剩余时间
            entry.getLiveData().setValue(duration);
        }
        // For an existing key the new duration was just written to the LiveData, so start() takes
        // its restart branch and uses that value: a duration of 5000 at elapsedRealtime 20000
        // gives an expireTime of 25000.
        entry.start();

        //Handler没有待执行的消息时才开始轮询
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessage(1);
        }
        return entry.getLiveData();
    }

    /**
     * 定时刷新所有倒计时的剩余时间
     */
    public class TickHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            boolean running = false;

            for (CountdownEntry entry : entries.values()) {
                //判断定时器，有没有结束或超时
                if (entry.isInactive()) {
                    continue;
                }
                //返回值为毫秒
                long timeLeft = entry.getExpireTime() - SystemClock.elapsedRealtime();
                // With expireTime 25000, a tick at 23500 posts 1500, and a tick at 25100 posts 0
                // and no longer counts the entry as running. postValue delivers later, so getValue
                // can lag by one tick.
                if (timeLeft <= 0) {
                    entry.getLiveData().postValue(0L);
                } else {
                    //设置倒计时剩余时间
                    entry.getLiveData().postValue(timeLeft);
                    //标记为有计时器在运行
                    running = true;
                }
            }

            // The loop ends once no entry has time left; the next startCountdown sends a new tick
            // and starts it again.
            if (running) {
                //每100ms刷新一次
                sendEmptyMessageDelayed(1, 100);
            }
        }
    }
}
