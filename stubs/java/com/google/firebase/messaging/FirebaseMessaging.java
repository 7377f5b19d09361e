// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging SDK): topic
// subscriptions are recorded for the app process. Test hooks the real SDK lacks:
// subscribedTopicsForTests(), resetForTests().
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /**
     * Topics are only recorded in this process, with nothing sent to a server, and there is no
     * unsubscribeFromTopic as in the real class.
     */
    private static final Set<String> TOPICS = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        TOPICS.add(topic);
        return Tasks.forResult(null);
    }

    public static Set<String> subscribedTopicsForTests() {
        synchronized (TOPICS) {
            return new LinkedHashSet<>(TOPICS);
        }
    }

    public static void resetForTests() {
        TOPICS.clear();
    }
}
