package app.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class PushTokenProvider {
    /**
     * Replays the latest token to late subscribers. Nothing is emitted until the instance id
     * request succeeds with a non-null result; a failed request emits nothing.
     */
    private val tokens = BehaviorSubject.create<String>()

    init {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task: Task<InstanceIdResult> ->
            val instanceIdResult = if (task.isSuccessful) task.result else null
            if (instanceIdResult != null) {
                tokens.onNext(instanceIdResult.token)
            }
        }
    }

    fun getTokens(): Observable<String> = tokens
}
