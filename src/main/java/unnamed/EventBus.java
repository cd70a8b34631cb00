/*
 * Routes events to handlers by handler class. Each class key maps to a copy-on-write list of
 * Subscriptions. dispatch asks the event for its class and delivers it to every handler in that
 * list. Lookup uses the exact class, so a handler stored under a subclass or superclass key is not
 * reached. Because each dispatch iterates a snapshot, subscribing or unsubscribing during delivery
 * affects only later dispatches.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus
{
    private final ConcurrentMap<Class<? extends BaseHandler>, CopyOnWriteArrayList<Subscription>> subscribers;
    
    public EventBus() {
        this.subscribers = new ConcurrentHashMap<Class<? extends BaseHandler>, CopyOnWriteArrayList<Subscription>>();
    }
    
    private void addSubscription(final Subscription subscription) {
        CopyOnWriteArrayList<Subscription> list = this.subscribers.get(subscription.handlerClass);
        if (list == null) {
            list = new CopyOnWriteArrayList<Subscription>();
            // another thread may have registered a list for this class first
            final CopyOnWriteArrayList<Subscription> existing = this.subscribers.putIfAbsent(subscription.handlerClass, list);
            if (existing != null) {
                list = existing;
            }
        }
        list.add(subscription);
    }
    
    /**
     * Each call adds a new Subscription even when the handler is already present, so subscribing
     * twice delivers every event twice. The returned object is what unsubscribe needs.
     */
    public <T extends BaseHandler> Subscription subscribe(final Class<T> clazz, final T t) {
        final Subscription subscription = new Subscription(this, clazz, t);
        this.addSubscription(subscription);
        return subscription;
    }
    
    public Subscription subscribeLaunch(final LaunchEvent2 launchEvent2) {
        return this.subscribe(LaunchEvent2.class, launchEvent2);
    }
    
    public void dispatch(final EventTarget eventTarget) {
        final List<Subscription> list = this.subscribers.get(eventTarget.handlerClass());
        if (list != null) {
            for (final Subscription subscription : list) {
                eventTarget.deliver(subscription.handler);
            }
        }
    }
    
    /**
     * This removes the subscription from its list only. An emptied list stays in the map and is
     * reused by later subscribes for that class.
     */
    public void unsubscribe(final Subscription subscription) {
        final List<Subscription> list = this.subscribers.get(subscription.handlerClass);
        if (list != null) {
            list.remove(subscription);
        }
    }
    
    public Subscription subscribePage(final PageEvent pageEvent) {
        return this.subscribe(PageEvent.class, pageEvent);
    }
    
    public Subscription subscribeProcessing(final ProcessingHandler processingHandler) {
        return this.subscribe(ProcessingHandler.class, processingHandler);
    }
    
    public Subscription subscribeAdResult(final AdResultCallback adResultCallback) {
        return this.subscribe(AdResultCallback.class, adResultCallback);
    }
}
