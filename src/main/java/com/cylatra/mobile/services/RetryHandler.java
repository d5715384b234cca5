/*
 * Gives Rx streams a shared, manually triggered retry grouped by channel id: publisherHandler and
 * observableHandler return functions shaped for retryWhen that register a stream's errors with the
 * channel's ChannelHandler. The handler funnels every error to one main-thread consumer, which
 * records only the first error until a retry and notifies the channel listeners. retry() clears
 * that state, tells listeners a retry started and emits a signal that resubscribes every stream
 * still registered on the channel. A listener added while the channel is in error is told about
 * the error at once.
 */
package com.cylatra.mobile.services;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.processors.UnicastProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Singleton;

import net.zenvevik.core.util.Logger;

import org.reactivestreams.Publisher;

@Singleton
public class RetryHandler {

    public interface OnErrorListener {
        void onChannelError(String channelId, Throwable error);
        void onChannelRetryStarted(String channelId);
    }

    public static final String CHANNEL_MAIN = "main";

    // Streams register from several io threads at once, so a channel's handler is made only once.
    private final Map<String, ChannelHandler> handlers = new ConcurrentHashMap<>();
    /**
     * Plain HashMap, unlike handlers; listener sets are created on first add and are not removed
     * when they become empty.
     */
    private final Map<String, Set<OnErrorListener>> listeners = new HashMap<>();

    public Function<? super Flowable<Throwable>, ? extends Publisher<Object>> publisherHandler(String channelId) {
        // Each application registers one more stream on the channel; the returned publisher emits
        // once per retry signal.
        return errors -> getOrCreateHandler(channelId).register(errors);
    }

    public Function<? super Observable<Throwable>, ? extends ObservableSource<Object>> observableHandler(String channelId) {
        return errors -> getOrCreateHandler(channelId).register(errors);
    }

    private ChannelHandler getOrCreateHandler(String channelId) {
        return handlers.computeIfAbsent(channelId, ChannelHandler::new);
    }

    public void addChannelListener(String channelId, OnErrorListener listener) {
        Set<OnErrorListener> list = listeners.get(channelId);
        if (list == null) {
            list = new HashSet<>();
            listeners.put(channelId, list);
        }
        list.add(listener);

        ChannelHandler handler = handlers.get(channelId);
        // Replays the recorded error to the new listener, so a screen that attaches after the
        // failure still sees it.
        if (handler != null && handler.hasError) {
            listener.onChannelError(channelId, handler.error);
        }
    }

    public void removeChannelListener(String channelId, OnErrorListener listener) {
        Set<OnErrorListener> list = listeners.get(channelId);
        if (list == null) {
            return;
        }
        list.remove(listener);
    }

    public void retry(String channelId) {
        ChannelHandler handler = handlers.get(channelId);
        // Does nothing unless the channel has a handler that is currently in error.
        if (handler != null && handler.hasError) {
            handler.retry();
        }
    }

    private void dispatchStartedRetry(String channelId) {
        Set<OnErrorListener> list = listeners.get(channelId);
        if (list != null) {
            for (OnErrorListener listener : list) {
                listener.onChannelRetryStarted(channelId);
            }
        }
    }

    private void dispatchError(String channelId, Throwable error) {
        Set<OnErrorListener> list = listeners.get(channelId);
        if (list != null) {
            for (OnErrorListener listener : list) {
                listener.onChannelError(channelId, error);
            }
        }
    }

    private class ChannelHandler {

        /**
         * Fans each retry tick out to every stream registered on the channel.
         */
        PublishSubject<Object> signal = PublishSubject.create();
        /**
         * UnicastProcessor allows a single subscriber, which is the one the constructor attaches.
         */
        UnicastProcessor<Throwable> errorProcessor = UnicastProcessor.create();
        final String channelId;

        /**
         * Only the first error of a failure round is stored and dispatched. Later errors are only
         * logged until retry clears the flag.
         */
        boolean hasError;
        Throwable error;

        ChannelHandler(String channelId) {
            this.channelId = channelId;
            // If the main-thread consumer falls behind, onBackpressureDrop discards the extra
            // errors.
            errorProcessor.onBackpressureDrop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(error -> {
                Logger.e("Got error on channel " + channelId, error);
                if (!hasError) {
                    hasError = true;
                    ChannelHandler.this.error = error;
                    dispatchError(channelId, error);
                }
            });
        }

        Publisher<Object> register(Flowable<Throwable> errors) {
            // Subscribes to the stream's errors right away, so its failures reach the channel even
            // before the returned Flowable is subscribed.
            Disposable errorSubscription = errors.subscribe(e -> {
                // Streams fail on different threads, and the processor's onNext calls must not
                // overlap, so they are serialized on the processor.
                synchronized (errorProcessor) {
                    errorProcessor.onNext(e);
                }
            });
            return Flowable.create(emitter -> {
                        Disposable subscription = signal.subscribe(emitter::onNext);
                        // Cancelling the returned Flowable stops both the retry ticks and the
                        // error forwarding for this stream.
                        emitter.setCancellable(() -> {
                            subscription.dispose();
                            errorSubscription.dispose();
                        });
                    }, BackpressureStrategy.DROP)
                    .observeOn(Schedulers.io());
        }

        Observable<Object> register(Observable<Throwable> errors) {
            // Observable counterpart of the Flowable register: same error forwarding, cancellation
            // and io resubscription, without backpressure.
            Disposable errorSubscription = errors.subscribe(e -> {
                synchronized (errorProcessor) {
                    errorProcessor.onNext(e);
                }
            });
            return Observable.create(emitter -> {
                        Disposable subscription = signal.subscribe(emitter::onNext);
                        emitter.setCancellable(() -> {
                            subscription.dispose();
                            errorSubscription.dispose();
                        });
                    })
                    .observeOn(Schedulers.io());
        }

        void retry() {
            // The state is cleared and listeners are told before the signal goes out, so an error
            // raised by the resubscribed streams starts a new round.
            hasError = false;
            error = null;
            dispatchStartedRetry(channelId);
            // With no registered streams the tick is skipped, although the error state is still
            // cleared.
            if (signal.hasObservers()) {
                signal.onNext(0);
            }
        }
    }
}
