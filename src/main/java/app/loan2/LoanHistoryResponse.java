/*
 * Models one page of loan history: Gson reads "msg" into LoanHistoryPage, which holds the page
 * number, a total count, the next-page URL and a list of LoanDetails records shared with
 * CurrentLoanResponse. Callers reach the records and the next-page URL through getters.
 */
package app.loan2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LoanHistoryResponse {
  public static final class LoanHistoryPage {
    
    @SerializedName("current_page")
    private int currentPage;
    
    /**
     * The JSON "total" count lands in totalPages; neither it nor currentPage has a getter.
     */
    @SerializedName("total")
    private int totalPages;
    
    @SerializedName("next_page_url")
    private String nextPage;
    
    /**
     * Each element is a CurrentLoanResponse.LoanDetails, so equality here compares every field of
     * every loan in order.
     */
    @SerializedName("data")
    private List<CurrentLoanResponse.LoanDetails> loanHistories;
    
    
    public final List<CurrentLoanResponse.LoanDetails> getLoanHistories() {
      return this.loanHistories;
    }
    
    public final String getNextPage() {
      return this.nextPage;
    }
    
    
    
    
    
    @Override public boolean equals(Object obj) {
      if (this ==obj)    return true;
      if (!(obj instanceof LoanHistoryPage)) return false;
      LoanHistoryPage _temp = (LoanHistoryPage) obj;
       if (this.currentPage !=_temp.currentPage)    return false;
       if (this.totalPages !=_temp.totalPages)    return false;
       if (!Intrinsics.areEqual(nextPage,_temp.nextPage))    return false;
       if (!Intrinsics.areEqual(loanHistories,_temp.loanHistories))    return false;
       return true;
    }
    @Override public int hashCode() {
      // Example: currentPage 1, totalPages 3, a null nextPage and an empty list (hash 1) give 31 *
      // (31 * (31 * 1 + 3) + 0) + 1 = 32675.
      return 31 *(31 *(31 * currentPage+ totalPages)+ ((nextPage != null) ? nextPage.hashCode() :0))+ loanHistories.hashCode();
    }
    
    
    @Override public String toString() {
      return new StringBuilder().append("Message(currentPage=").append(currentPage).append(", totalPages=").append(totalPages).append(", nextPage=").append(nextPage).append(", loanHistories=").append(loanHistories).append(')').toString();
    }
    
  }
  
  @SerializedName("msg")
  private LoanHistoryPage message;
  
  
  
  public final LoanHistoryPage getMessage() {
    return this.message;
  }
  
  
  
  
  
  @Override public boolean equals(Object obj) {
    if (this ==obj)    return true;
    if (!(obj instanceof LoanHistoryResponse)) return false;
    LoanHistoryResponse _temp = (LoanHistoryResponse) obj;
     if (!Intrinsics.areEqual(message,_temp.message))    return false;
     return true;
  }
  
  
  @Override public int hashCode() {
    return message.hashCode();
  }
  
  
  @Override public String toString() {
    return new StringBuilder().append("ResponseLoanHistory(message=").append(message).append(')').toString();
  }
  
}
