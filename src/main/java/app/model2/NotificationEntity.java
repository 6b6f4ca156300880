/*
 * Immutable value holding one notification's eight string fields. Equality, hashing and the text
 * form are all built from every field in declaration order. Each constructor argument goes to
 * e_2.k with its field name before it is stored. hashCode calls hashCode on each field directly,
 * so a null field would throw NullPointerException there.
 */
package app.model2;

import d6.e_2;

public final class NotificationEntity {
  public final String notificationId;
  public final String userId;
  public final String actionId;
  public final String message;
  public final String notifier;
  public final String type;
  public final String status;
  public final String createdDate;

  public NotificationEntity(final String notificationId, final String userId,
      final String actionId, final String message, final String notifier, final String type,
      final String status, final String createdDate) {
    e_2.k(notificationId, "notificationId");
    e_2.k(userId, "userId");
    e_2.k(actionId, "actionId");
    e_2.k(message, "message");
    e_2.k(notifier, "notifier");
    e_2.k(type, "type");
    e_2.k(status, "status");
    e_2.k(createdDate, "createdDate");
    this.notificationId = notificationId;
    this.userId = userId;
    this.actionId = actionId;
    this.message = message;
    this.notifier = notifier;
    this.type = type;
    this.status = status;
    this.createdDate = createdDate;
  }

  /**
   * Equal only when all eight fields match pairwise under e_2.b, checked in declaration order; the
   * first mismatch returns false.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NotificationEntity)) return false;
    NotificationEntity notificationEntity = (NotificationEntity) other;
    if (!e_2.b(this.notificationId, notificationEntity.notificationId)) return false;
    if (!e_2.b(this.userId, notificationEntity.userId)) return false;
    if (!e_2.b(this.actionId, notificationEntity.actionId)) return false;
    if (!e_2.b(this.message, notificationEntity.message)) return false;
    if (!e_2.b(this.notifier, notificationEntity.notifier)) return false;
    if (!e_2.b(this.type, notificationEntity.type)) return false;
    if (!e_2.b(this.status, notificationEntity.status)) return false;
    if (!e_2.b(this.createdDate, notificationEntity.createdDate)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The usual 31-multiplier fold: result = ((h1*31 + h2)*31 + ...)*31 + h8, with int overflow
    // wrapping silently. Example with just two fields hashing to 1 and 2: 1*31 = 31, then 31 + 2 =
    // 33.
    int hash = this.notificationId.hashCode();
    int result = hash * 31;
    hash = this.userId.hashCode();
    result = (result + hash) * 31;
    hash = this.actionId.hashCode();
    result = (result + hash) * 31;
    hash = this.message.hashCode();
    result = (result + hash) * 31;
    hash = this.notifier.hashCode();
    result = (result + hash) * 31;
    hash = this.type.hashCode();
    result = (result + hash) * 31;
    hash = this.status.hashCode();
    result = (result + hash) * 31;
    hash = this.createdDate.hashCode();
    // The last field is added without a further multiply, and because every field's weight depends
    // on its position, moving a field changes the hash.
    result = result + hash;
    return result;
  }

  @Override
  public String toString() {
    // The output looks like NotificationEntity(notificationId=a, userId=b, ..., createdDate=h),
    // with the values appended as they are.
    StringBuilder result = new StringBuilder("NotificationEntity(");
    result.append("notificationId=").append(this.notificationId);
    result.append(", userId=").append(this.userId);
    result.append(", actionId=").append(this.actionId);
    result.append(", message=").append(this.message);
    result.append(", notifier=").append(this.notifier);
    result.append(", type=").append(this.type);
    result.append(", status=").append(this.status);
    result.append(", createdDate=").append(this.createdDate);
    result.append(')');
    return result.toString();
  }
}
