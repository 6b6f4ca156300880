/*
 * Wraps a reply whose "msg" value is a single string, with equality, hashing and printing based on
 * that string.
 */
package app.loan2;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class MessageResponse {
  
  @SerializedName("msg")
  private String message;
  
  
  
  
  
  
  
  @Override public boolean equals(Object obj) {
    if (this ==obj)    return true;
    if (!(obj instanceof MessageResponse)) return false;
    MessageResponse _temp = (MessageResponse) obj;
     // Two replies whose messages are both null count as equal here.
     if (!Intrinsics.areEqual(message,_temp.message))    return false;
     return true;
  }
  
  
  @Override public int hashCode() {
    return message.hashCode();
  }
  
  
  @Override public String toString() {
    return new StringBuilder().append("ResponseMsg(message=").append(message).append(')').toString();
  }
  
}
