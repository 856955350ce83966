package flow.share

import kotlinx.coroutines.flow.FlowCollector

/**
 * Both members throw NullPointerException, so any emit or subscription through this collector
 * fails.
 */
class ShareSubscriptionCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emitting is not supported by this collector.
        throw NullPointerException()
    }

    suspend fun onSubscription() {
        // No subscription action is set, so subscribing always fails.
        throw NullPointerException()
    }

}
