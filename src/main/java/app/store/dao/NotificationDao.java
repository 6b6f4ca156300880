package app.store.dao;

import app.coroutine.context.Continuation;

import app.model2.NotificationEntity;

import hc.Unit;

import java.util.List;

/**
 * Suspend-style access to stored notifications. Results arrive through the continuation.
 */
public interface NotificationDao {
    Object getAll(Continuation<? super List<NotificationEntity>> continuation);

    Object insertAll(List<NotificationEntity> list, Continuation<? super Unit> continuation);
}
