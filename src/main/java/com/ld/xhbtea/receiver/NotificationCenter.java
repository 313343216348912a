/*
 * Delivers keyed notices to registered listeners. addListener and removeListener edit a per-key
 * list under the instance lock. postNotification copies that list under the same lock, then calls
 * each listener outside the lock on the posting thread.
 */
package com.ld.xhbtea.receiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-app notices by key: listeners register under a key, and a post reaches every listener of
 * that key on the posting thread.
 */
public class NotificationCenter {

    public static final NotificationCenter defaultCenter = new NotificationCenter();

    /**
     * A key's list is created on its first add and is never dropped, even once it is emptied.
     */
    private final Map<String, List<NotificationListener>> listeners = new HashMap<>();

    public synchronized void addListener(String key, NotificationListener listener) {
        List<NotificationListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        // A listener already in the key's list (by equals) is not added twice, so it gets one call
        // per post.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeListener(String key, NotificationListener listener) {
        List<NotificationListener> list = listeners.get(key);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * @param sender goes to Notification.object
     */
    public void postNotification(String key, Object sender, int arg1) {
        List<NotificationListener> targets;
        synchronized (this) {
            List<NotificationListener> list = listeners.get(key);
            if (list == null) {
                return;
            }
            // Copying the list lets listeners add or remove listeners during delivery without
            // disturbing this loop.
            targets = new ArrayList<>(list);
        }
        for (NotificationListener listener : targets) {
            NotificationListener.Notification notification = new NotificationListener.Notification();
            notification.key = key;
            notification.object = sender;
            notification.arg1 = arg1;
            listener.onNotification(notification);
        }
    }
}
