/*
 * Wraps a reply whose "msg" entry Gson reads into a list of untyped values; equality, hashing and
 * printing all go through that one list.
 */
package app.loan2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CalculateInterestResponse {
  
  @SerializedName("msg")
  private List<Object> data;
  
  
  
  
  
  
  
  @Override public boolean equals(Object obj) {
    if (this ==obj)    return true;
    if (!(obj instanceof CalculateInterestResponse)) return false;
    CalculateInterestResponse _temp = (CalculateInterestResponse) obj;
     // areEqual counts two null lists as equal and otherwise uses List.equals, which matches
     // elements pairwise in order.
     if (!Intrinsics.areEqual(data,_temp.data))    return false;
     return true;
  }
  
  
  @Override public int hashCode() {
    return data.hashCode();
  }
  
  
  @Override public String toString() {
    return new StringBuilder().append("ResponseCalculateInterest(data=").append(data).append(')').toString();
  }
  
}
